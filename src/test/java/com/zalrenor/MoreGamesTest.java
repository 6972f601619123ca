/*
 * Tests the game screen (MoreGames) that the main menu's "PICK A POPPY" row opens. It checks that
 * the web view loads a game URL carrying the token, the device and the stored member id, and that
 * the coupon button counts each member's coupons. It also checks that starting offline shows a
 * toast and leaves no dialog showing, and that a scanned code uses a coupon only when it is the
 * club's code. Each case first writes the member id into the "shared_key_epping" preferences and
 * only then builds the screens.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenor.Activity.MainActivity;
import com.zalrenor.Activity.MoreGames;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreGamesTest extends AppTest {

    /**
     * Commits the member id before any screen is built, then starts MoreGames from the intent the
     * main screen started on the tap. MoreGames therefore gets the same extras a real tap would
     * give it.
     */
    private ActivityController<MoreGames> openGame(String member) throws Exception {
        ZalreNorApp.getSharedPreferenceEditor("shared_key_epping", Context.MODE_PRIVATE).putString("member_id", member).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap((RecyclerView) main.findViewById(R.id.recycler_view), "PICK A POPPY");
        return Robolectric.buildActivity(MoreGames.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * The count shows only in the button label, for example "COUPONS (2)", so the tests compare
     * that whole string.
     */
    private static String coupons(MoreGames game) {
        return ((TextView) game.findViewById(R.id.btnCoupons)).getText().toString();
    }

    /**
     * Going by these expectations, member 1001 has two usable coupons and member 1002 has none.
     */
    @Test
    public void gamePageAndCouponsOfTheMember() throws Exception {
        ActivityController<MoreGames> controller = openGame("1001");
        MoreGames game = controller.get();
        WebView webView = (WebView) game.findViewById(R.id.webview);
        // No URL is recorded yet when setup returns, so the test polls until the web view has
        // loaded one and then compares it whole.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18080/game/play?token=zalrenor-club-token&device=test-device&member=1001",
                shadowOf(webView).getLastLoadedUrl());
        waitFor(() -> coupons(game).equals("COUPONS (2)"));
        // With coupons present, the "no coupons" message stays hidden.
        assertEquals(View.GONE, game.findViewById(R.id.txtNoCoupons).getVisibility());
        // Pausing first means the member change below is picked up on resume and not at some
        // earlier point.
        controller.pause();
        // Back from a pause (the scanner, say), the list goes on refreshing: here for another member.
        ZalreNorApp.getSharedPreferenceEditor("shared_key_epping", Context.MODE_PRIVATE).putString("member_id", "1002").commit();
        controller.resume();
        // The same open screen is expected to show member 1002's count after the resume, without
        // being reopened.
        waitFor(() -> coupons(game).equals("COUPONS (0)"));
        controller.pause();

        // A fresh screen for 1002 also checks the empty case, in which the "no coupons" message
        // becomes visible.
        controller = openGame("1002");
        MoreGames none = controller.get();
        waitFor(() -> coupons(none).equals("COUPONS (0)"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtNoCoupons).getVisibility());
        controller.pause();
    }

    /**
     * The network is cut before the screen is built, so the start-up request sees no connection.
     */
    @Test
    public void withoutNetworkNoLoadingDialogStaysUp() {
        networkOff();
        ActivityController<MoreGames> controller = Robolectric.buildActivity(MoreGames.class).setup();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        // Every dialog shown so far must be closed again, so a loading dialog opened at start must
        // not be left up. If no dialog was shown at all, the loop checks nothing and passes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        controller.pause();
    }

    /** Redeems the first coupon shown, answering the scan with the code; returns after the reload that follows. */
    private static void redeemFirstCouponWith(MoreGames game, String scanned) throws Exception {
        // The coupon button fills the recycler view with coupon rows, and the test waits until at
        // least one row is laid out.
        game.findViewById(R.id.btnCoupons).performClick();
        RecyclerView list = (RecyclerView) game.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // A one-element array lets the anonymous observer change a counter that the method can
        // read.
        final int[] reloads = {0};
        // onChanged fires on a whole-list refresh, which is how the test spots the reload that
        // follows a redeem.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Taps Redeem on the first row and then confirms with the dialog's positive button.
        list.getChildAt(0).findViewById(R.id.btnRedeem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work, so the scan request has been started before the queue
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The queue also holds the screen's own start.
        ShadowActivity.IntentForResult scan;
        // Skips every entry until the ZXing SCAN action, which comes later than the screen's own
        // start.
        do {
            scan = shadowOf(game).getNextStartedActivityForResult();
        } while (!"com.google.zxing.client.android.SCAN".equals(scan.intent.getAction()));
        // Answers the scan as the ZXing scanner would, with RESULT_OK and the code in the
        // SCAN_RESULT extra.
        shadowOf(game).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        // The newest dialog after the result is taken to be the progress dialog of the redeem
        // request, and the test waits for it to close.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // Changes counted while the list opened or the request ran are dropped, so only a reload
        // after the redeem ends the wait.
        reloads[0] = 0;
        waitFor(() -> reloads[0] > 0);
    }

    /**
     * The wrong code goes first, so the first coupon is still unused when the club code is tried
     * on it. The count should go from 2 to 2, then to 1.
     */
    @Test
    public void redeemingWithTheClubCodeUsesTheCouponAndAWrongCodeLeavesIt() throws Exception {
        ActivityController<MoreGames> controller = openGame("1001");
        MoreGames game = controller.get();
        waitFor(() -> coupons(game).equals("COUPONS (2)"));

        redeemFirstCouponWith(game, "SOMETHING-ELSE");
        assertEquals("COUPONS (2)", coupons(game));

        redeemFirstCouponWith(game, "ZALRENOR-BAR-REDEEM");
        assertEquals("COUPONS (1)", coupons(game));
        controller.pause();
    }
}

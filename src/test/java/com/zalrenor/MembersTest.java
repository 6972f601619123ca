/*
 * Drives member login through the main menu against the ClubServer accounts: a wrong password, an
 * approved member and a member not yet approved. It then checks the members menu rows, each row's
 * target and logging out. The outcome is read straight from the preferences file that login
 * writes, as well as from toasts and started Intents. Two plain screens are also checked only for
 * their titles.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrenor.Activity.BeerWineActivity;
import com.zalrenor.Activity.CoffeeCardActivity;
import com.zalrenor.Activity.FunctionsActivity;
import com.zalrenor.Activity.LogintoMemberZoneActivity;
import com.zalrenor.Activity.MainActivity;
import com.zalrenor.Activity.MembersAreaActivity;
import com.zalrenor.Activity.MembersMenuActivity;
import com.zalrenor.Activity.MoreGames;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MembersTest extends AppTest {

    /**
     * The app keeps its login state in this preferences file, so the tests read it directly to see
     * what a login or logout stored.
     */
    private static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_key_epping", Context.MODE_PRIVATE);
    }

    /** Opens the login screen from the main menu's LogIn row and logs in. */
    private static LogintoMemberZoneActivity logIn(MainActivity main, String memberNo, String password) throws Exception {
        // While no one is logged in, the main menu row reads MEMBER ZONE and opens the login
        // screen.
        tap((RecyclerView) main.findViewById(R.id.recycler_view), "MEMBER ZONE");
        LogintoMemberZoneActivity screen = next(main, LogintoMemberZoneActivity.class);
        assertEquals("MEMBER ZONE", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edtMemberNo)).setText(memberNo);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        // The click only sends the request, and the reply comes back asynchronously, so callers
        // must wait for its effect.
        screen.findViewById(R.id.btnLogin).performClick();
        return screen;
    }

    @Test
    public void anUnknownPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LogintoMemberZoneActivity screen = logIn(main, "1001", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid member number or password", ShadowToast.getTextOfLatestToast());
        // A rejected login leaves the preferences file with no keys at all.
        assertTrue(login().getAll().isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anApprovedMemberReachesTheMembersMenuFromTheMainMenu() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LogintoMemberZoneActivity screen = logIn(main, "1001", "poppy1001");
        // The login screen finishing is the sign that the login succeeded.
        waitFor(screen::isFinishing);
        assertEquals("1001", login().getString("member_id", ""));
        assertEquals("Alex Citizen", login().getString("member_name", ""));
        // The members menu is started by the login screen, not by the main menu.
        MembersMenuActivity members = next(screen, MembersMenuActivity.class);
        waitFor(() -> rows(members).contains("LOG OUT"));
        assertEquals(Arrays.asList("WINE / BEER CARD", "PICK A POPPY", "MEMBER PAGES", "LOG OUT"), rows(members));

        // Pausing and resuming the main menu lets it pick up the stored login. After that its row
        // reads ACCESS MEMBER AREA and opens the members menu directly.
        controller.pause().resume();
        tap((RecyclerView) main.findViewById(R.id.recycler_view), "ACCESS MEMBER AREA");
        next(main, MembersMenuActivity.class);
    }

    @Test
    public void aMemberNotYetApprovedStaysOnTheLoginScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LogintoMemberZoneActivity screen = logIn(controller.get(), "1002", "poppy1002");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your membership is awaiting approval by the club.", ShadowToast.getTextOfLatestToast());
        // A member not yet approved is still stored as logged in, yet the login screen starts no
        // screen.
        assertEquals("true", login().getString("is_logged_in", ""));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After the resume the main menu still opens the login screen, and a second login shows a
        // second toast, so the toast count reaches 2.
        controller.pause().resume();
        logIn(controller.get(), "1002", "poppy1002");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void membersMenuRowsOpenTheirScreensAndLogOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LogintoMemberZoneActivity screen = logIn(main, "1001", "poppy1001");
        waitFor(screen::isFinishing);
        MembersMenuActivity members = next(screen, MembersMenuActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recycler_view);

        tap(list, "PICK A POPPY");
        // PICK A POPPY is checked only by the class of the Intent it starts, without building that
        // screen.
        assertEquals(MoreGames.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
        tap(list, "WINE / BEER CARD");
        assertEquals("WINE / BEER CARD", title(next(members, BeerWineActivity.class)));
        tap(list, "MEMBER PAGES");
        assertEquals("MEMBER PAGES", title(next(members, MembersAreaActivity.class)));

        // Logging out first asks in an AlertDialog. Pressing its positive button and then idling
        // the main looper runs the logout work.
        tap(list, "LOG OUT");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // is_logged_in becomes the string "false" rather than being removed.
        assertEquals("false", login().getString("is_logged_in", ""));
        for (String key : new String[]{"member_id", "is_approved_by_admin", "member_email", "member_mobile", "member_name"}) {
            // The default is null, so reading "" shows each key is still present but set to an
            // empty string, not removed.
            assertEquals("", login().getString(key, null));
        }
        Intent start = shadowOf(members).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags());

        // The members list can still be tapped after logout, and with no network the game row
        // shows the toast instead.
        networkOff();
        tap(list, "PICK A POPPY");
        assertEquals("Please connect to internet to play the game", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleOnlyScreensOpenFromTheirRows() throws Exception {
        assertEquals("FUNCTIONS", title(openFromMainMenu("FUNCTIONS", FunctionsActivity.class)));
        assertEquals("COFFEE CARD", title(openFromMainMenu("COFFEE CARD", CoffeeCardActivity.class)));
    }

    /**
     * Reads the toolbar title text of any screen that uses the shared toolbar_title view.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }
}

/*
 * Checks that the main menu's rows and their order come from the server, that the toolbar shows
 * the app title, and that WHAT'S ON opens its own screen with that title. It also checks that the
 * game row with no network shows a toast and starts nothing.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrenor.Activity.MainActivity;
import com.zalrenor.Activity.WhatsOnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    @Test
    public void menuRowsComeFromTheServerAndOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MORE is the last row, so once it appears the whole list has loaded.
        waitFor(() -> rows(main).contains("MORE"));
        assertEquals(Arrays.asList("WELCOME TO THE CLUB", "WHAT'S ON", "BISTRO", "FUNCTIONS", "MEMBER ZONE", "PICK A POPPY",
                "COFFEE CARD", "LATEST NEWS", "CONTACT US", "DIRECTIONS", "MORE"), rows(main));
        assertEquals("ZalreNor", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());

        tap((RecyclerView) main.findViewById(R.id.recycler_view), "WHAT'S ON");
        WhatsOnActivity whatsOn = next(main, WhatsOnActivity.class);
        assertEquals("WHAT'S ON", ((TextView) whatsOn.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void gameWithoutNetworkShowsTheToastInstead() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu has to load while the network is on, so the network goes off only after the
        // game row is shown.
        waitFor(() -> rows(main).contains("PICK A POPPY"));
        networkOff();
        tap((RecyclerView) main.findViewById(R.id.recycler_view), "PICK A POPPY");
        assertEquals("Please connect to internet to play the game", ShadowToast.getTextOfLatestToast());
        // A null next Intent shows that the toast replaced starting the game screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

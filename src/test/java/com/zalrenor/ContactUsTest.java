/*
 * Checks the contact and directions screens against the ClubServer data: the contact rows, the
 * dial and email Intents the buttons start, and what a reused row view shows. It also checks the
 * geo Intent for directions and the toast shown when there is no network.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrenor.Activity.ContactUsActivity;
import com.zalrenor.Activity.DirectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ContactUsTest extends AppTest {

    @Test
    public void contactShowsTheClubAndItsOtherContactsAndCallsAndEmails() throws Exception {
        ContactUsActivity contact = openFromMainMenu("CONTACT US", ContactUsActivity.class);
        waitFor(() -> rows(contact).contains("EMAIL US NOW"));
        // rows collects every shown, non-empty TextView in layout order. The club details, opening
        // hours, other contacts and buttons therefore form one flat list. The second contact has
        // no post or phone, so only its name and email appear.
        assertEquals(Arrays.asList("ZalreNor Club", "1 Poppy Lane, Zalrenor", "02 9999 0000", "info@club.example.org",
                "CALL US NOW", "CLUB OPENING HOURS", "Mon - Thu: 10am - 10pm\nFri - Sat: 10am - midnight\nSun: 10am - 9pm",
                "OTHER CONTACTS", "Jo Manager", " (General Manager)", "02 9999 0002", "manager@club.example.org",
                "Functions Desk", "functions@club.example.org", "EMAIL US NOW"), rows(contact));

        contact.findViewById(R.id.btnCallUsNow).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the club phone with its spaces removed: "02 9999 0000" becomes
        // tel:0299990000.
        assertEquals("tel:0299990000", dial.getDataString());

        contact.findViewById(R.id.btnEmailUsNow).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email button starts a chooser, and the actual send Intent is carried inside it as
        // EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@club.example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledContactRowShowsNoEarlierPost() throws Exception {
        ContactUsActivity contact = openFromMainMenu("CONTACT US", ContactUsActivity.class);
        waitFor(() -> rows(contact).contains("EMAIL US NOW"));
        RecyclerView list = (RecyclerView) contact.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is created for position 1's view type and bound first to position 1, which
        // fills its post text. It is then bound to position 2, just as RecyclerView reuses a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 2);
        assertEquals("Functions Desk", ((TextView) row.itemView.findViewById(R.id.txtOthercontactsName)).getText().toString());
        // An empty post shows that binding the second contact cleared the post text left from the
        // first.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txtOthercontactPost)).getText().toString());
    }

    @Test
    public void directionsHandTheCoordinatesToTheMapsApp() throws Exception {
        DirectionActivity directions = openFromMainMenu("DIRECTIONS", DirectionActivity.class);
        TextView address = (TextView) directions.findViewById(R.id.txtAddress);
        // The address fills in once the server reply arrives, so the test waits for any text
        // before checking it.
        waitFor(() -> address.getText().length() > 0);
        assertEquals("1 Poppy Lane, Zalrenor", address.getText().toString());

        directions.findViewById(R.id.btnGetDirections).performClick();
        Intent map = shadowOf(directions).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map Intent carries latitude and longitude as a geo: URI.
        assertEquals("geo:-33.8688,151.2093", map.getDataString());
    }

    @Test
    public void withoutNetworkTheScreenShowsTheToast() {
        // The network goes off before setup, so the screen sees no network while it is being
        // created.
        networkOff();
        Robolectric.buildActivity(DirectionActivity.class).setup();
        // There is no waitFor here: the toast must already be shown by the time setup returns.
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the What's On screen. Its rows come from the server while online and, once the network is
 * cut, from what was stored during the online run. Tapping an event group header opens its
 * sub-events, grouped by name, each with a date-and-time line. Tapping a sub-event or a promotion
 * opens a details screen with a long date, a time and the description.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrenor.Activity.EventPromotionDetailsActivity;
import com.zalrenor.Activity.SubEventsActivity;
import com.zalrenor.Activity.WhatsOnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class WhatsOnActivityTest extends AppTest {

    @Test
    public void eventsAndPromotionsFromTheServerThenFromTheCacheOffline() throws Exception {
        // The online run must come first in this method, because the offline check below relies on
        // what it stored.
        WhatsOnActivity online = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        // "Seniors Lunch" is the last expected row, so its arrival means the whole list is shown.
        waitFor(() -> rows(online).contains("Seniors Lunch"));
        List<String> shown = rows(online);
        // The rows flatten the list: a section header, then each group or promotion title followed
        // by its description.
        assertEquals(Arrays.asList("EVENTS", "UPCOMING EVENTS", "Live music, trivia and more at the club.",
                "PROMOTIONS", "Steak Night", "Rump steak with chips and salad.",
                "Seniors Lunch", "Two courses for members over 65."), shown);

        networkOff();
        WhatsOnActivity offline = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        // Waits for the same number of rows, then requires the very same texts in the same order.
        waitFor(() -> rows(offline).size() == shown.size());
        assertEquals(shown, rows(offline));
    }

    /**
     * Returns the text of a TextView found by id on the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The expected rows show the short form for a sub-event: Trivia Night reads "Wed 20 6:30 PM"
     * in the list. Its details show the long date "Wed 20 January" and the 24-hour time "18:30".
     */
    @Test
    public void eventHeaderOpensTheSubEventsGroupedWithDatesAndASubEventItsDetails() throws Exception {
        WhatsOnActivity whatsOn = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        tap((RecyclerView) whatsOn.findViewById(R.id.recycler_view), "UPCOMING EVENTS");
        // The sub-events screen is the activity started by tapping the group header, and its
        // toolbar repeats the header's title.
        SubEventsActivity subEvents = next(whatsOn, SubEventsActivity.class);
        assertEquals("UPCOMING EVENTS", text(subEvents, R.id.toolbar_title));
        // Waits for the last group's sub-event, so all three sub-events are laid out before the
        // rows are compared.
        waitFor(() -> rows(subEvents).contains("Trivia Night"));
        assertEquals(Arrays.asList("Live Music", "Friday Night Band", "Fri 15 7:00 PM", "The Poppy Players play the classics.",
                "Sunday Jazz", "Sun 17 2:30 PM", "Jazz trio on the terrace.",
                "Trivia", "Trivia Night", "Wed 20 6:30 PM", "Teams of up to six. Prizes for the top three."), rows(subEvents));

        tap((RecyclerView) subEvents.findViewById(R.id.recycler_view), "Trivia Night");
        EventPromotionDetailsActivity details = next(subEvents, EventPromotionDetailsActivity.class);
        assertEquals("Trivia Night", text(details, R.id.toolbar_title));
        assertEquals("Wed 20 January", text(details, R.id.txtDate));
        assertEquals("18:30", text(details, R.id.txtTime));
        assertEquals("Teams of up to six. Prizes for the top three.", text(details, R.id.txtItemDescription));
    }

    /**
     * A promotion opens the same details screen as a sub-event. This check reads no time, only the
     * title, date and description.
     */
    @Test
    public void promotionOpensItsDetails() throws Exception {
        WhatsOnActivity whatsOn = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        tap((RecyclerView) whatsOn.findViewById(R.id.recycler_view), "Steak Night");
        EventPromotionDetailsActivity details = next(whatsOn, EventPromotionDetailsActivity.class);
        assertEquals("Steak Night", text(details, R.id.toolbar_title));
        assertEquals("Thu 14 January", text(details, R.id.txtDate));
        assertEquals("Rump steak with chips and salad.", text(details, R.id.txtItemDescription));
    }
}

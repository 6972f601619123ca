package com.zalrenor;

import static org.junit.Assert.assertEquals;

import com.zalrenor.Activity.WhatsOnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class WhatsOnActivityTest extends AppTest {

    @Test
    public void eventsAndPromotionsFromTheServerThenFromTheCacheOffline() throws Exception {
        WhatsOnActivity online = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        waitFor(() -> rows(online).contains("Seniors Lunch"));
        List<String> shown = rows(online);
        assertEquals(Arrays.asList("EVENTS", "UPCOMING EVENTS", "Live music, trivia and more at the club.",
                "PROMOTIONS", "Steak Night", "Rump steak with chips and salad.",
                "Seniors Lunch", "Two courses for members over 65."), shown);

        networkOff();
        WhatsOnActivity offline = Robolectric.buildActivity(WhatsOnActivity.class).setup().get();
        waitFor(() -> rows(offline).size() == shown.size());
        assertEquals(shown, rows(offline));
    }
}

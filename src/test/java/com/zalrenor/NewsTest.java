/*
 * Tests the news screen opened through the main menu's "LATEST NEWS" row. News rows are expected
 * newest first, and tapping one opens its details. The separate notifications list is expected to
 * drop a row that is swiped sideways and to restore it when the snackbar's undo is tapped.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrenor.Activity.EventPromotionDetailsActivity;
import com.zalrenor.Activity.LatestNewsAndNotificationsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsTest extends AppTest {

    /**
     * Waits until all three news rows are laid out before reading their titles in screen order.
     */
    @Test
    public void newsNewestFirstOpenTheirDetails() throws Exception {
        LatestNewsAndNotificationsActivity news = openFromMainMenu("LATEST NEWS", LatestNewsAndNotificationsActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        // This order is newest first, as the news is sorted by date.
        assertEquals(Arrays.asList("Annual General Meeting", "Car Park Works", "New Bistro Menu"), titles(list));

        tap(list, "Car Park Works");
        // The details screen is the one started by the tap, and it shows the title in the toolbar.
        EventPromotionDetailsActivity details = next(news, EventPromotionDetailsActivity.class);
        assertEquals("Car Park Works", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        // The date shows in the same year-month-day form the news carries, with no reformatting.
        assertEquals("2026-11-20", ((TextView) details.findViewById(R.id.txtDate)).getText().toString());
    }

    /**
     * Swipes the first notification with raw touch events, then taps undo.
     */
    @Test
    public void aSwipedNotificationGoesAndUndoPutsItBack() throws Exception {
        LatestNewsAndNotificationsActivity news = openFromMainMenu("LATEST NEWS", LatestNewsAndNotificationsActivity.class);
        RecyclerView notifications = (RecyclerView) news.findViewById(R.id.recycler_view_notifications);
        waitFor(() -> notifications.getChildCount() == 2);
        List<String> both = Arrays.asList("Trivia Night is back this Wednesday!", "The bistro closes early on Sunday.");
        assertEquals(both, texts(notifications));

        View first = notifications.getChildAt(0);
        // Every event uses the vertical middle of the first row, so the whole gesture stays on
        // that row.
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Arguments are the down time, the event time, the action, x, y and the meta state. Each
        // later event reuses the same down time.
        notifications.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves run from x 10 to 400 in steps of 30, which makes 14 moves. Each event time is the
        // down time plus x, so the finger moves one pixel per millisecond and the times keep
        // rising.
        for (int x = 10; x <= 400; x += 30) {
            notifications.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        notifications.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 400, y, 0));
        // The row leaves the list only after its dismiss finishes, so the test polls until one
        // text remains.
        waitFor(() -> texts(notifications).size() == 1);
        assertEquals(Arrays.asList("The bistro closes early on Sunday."), texts(notifications));

        // The undo button is the snackbar's action view, found by the design library's id through
        // the window's decor view.
        View undo = news.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action);
        undo.performClick();
        waitFor(() -> texts(notifications).size() == 2);
        // Undo must put the notification back in its first place, not at the end.
        assertEquals(both, texts(notifications));
    }

    /**
     * Reads txtItemName from each laid-out child in screen order. Rows not laid out are not
     * included.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtItemName)).getText().toString());
        }
        return titles;
    }
}

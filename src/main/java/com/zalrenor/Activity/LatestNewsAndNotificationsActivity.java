/*
 * Runs two independent posts when created: /AllNotification with the device's Android ID, whose
 * rows fill a swipeable notification list, and /AllNews, whose rows fill the news list below it.
 * The two answers may arrive in either order, and each fills only its own list. The notification
 * adapter and swipe helper exist only after the notifications answer arrives, and the swipe
 * callback works on notificationList and that adapter to remove a row and offer it back through a
 * Snackbar.
 */
package com.zalrenor.Activity;

import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.android.volley.Response;
import com.zalrenor.Adapters.CartListAdapter;
import com.zalrenor.Adapters.LatestNewsAdapter;
import com.zalrenor.Models.LatestNewsModel;
import com.zalrenor.Models.NotificationModel;
import com.zalrenor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The device's notifications, each swiped away with an UNDO, above the club's latest news.
 */
public class LatestNewsAndNotificationsActivity extends ToolbarActivity {
    /**
     * Filled from the notifications Payload; the swipe callback reads the removed row from it by
     * adapter position.
     */
    ArrayList<NotificationModel> notificationList = new ArrayList<>();
    ArrayList<LatestNewsModel> newsList = new ArrayList<>();
    /**
     * Null until the notifications answer arrives; no swipe can happen before then, because the
     * touch helper is attached in that same step.
     */
    CartListAdapter notificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.latest_news_activity, "LATEST NEWS");

        HashMap<String, String> params = new HashMap<>();
        // The device is identified by its Settings.Secure Android ID, sent as the device
        // parameter.
        params.put("device", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        // Both posts share the one progress dialog, so whichever answer comes first dismisses it
        // while the other may still be pending.
        post("/AllNotification", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Payload");
                    // Cleared before refilling so a repeated answer does not duplicate rows.
                    notificationList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        NotificationModel notification = new NotificationModel();
                        notification.setNotificationId(obj.getString("NotificationId"));
                        notification.setNotificationText(obj.getString("NotificationText"));
                        notificationList.add(notification);
                    }
                    notificationAdapter = new CartListAdapter(LatestNewsAndNotificationsActivity.this, notificationList);
                    // swipeCallback is a field initializer, so it already exists when this runs;
                    // showList returns the RecyclerView it filled, which is what the helper
                    // attaches to.
                    new ItemTouchHelper(swipeCallback).attachToRecyclerView(showList(R.id.recycler_view_notifications, notificationAdapter));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        post("/AllNews", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Payload");
                    // A missing key in any news row aborts the fill, and the news list is then not
                    // shown at all.
                    newsList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        LatestNewsModel news = new LatestNewsModel();
                        news.setNewsID(obj.getString("NewsID"));
                        news.setNewsTitle(obj.getString("NewsTitle"));
                        news.setNewsSummary(obj.getString("NewsSummary"));
                        news.setNewsDetails(obj.getString("NewsDetails"));
                        news.setNewsImage(obj.getString("NewsImage"));
                        news.setNewsLink(obj.getString("NewsLink"));
                        news.setNewsDate(obj.getString("NewsDate"));
                        news.setNewsPostedDateTime(obj.getString("NewsPostedDateTime"));
                        news.setStatus(obj.getString("Status"));
                        news.setCompanyID(obj.getString("CompanyID"));
                        news.setMode(obj.getString("Mode"));
                        newsList.add(news);
                    }
                    showList(R.id.recycler_view, new LatestNewsAdapter(newsList, LatestNewsAndNotificationsActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A swipe slides the row's foreground away and removes the row; the Snackbar's UNDO puts it
     * back at the same position.
     */
    ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        // Drag directions are 0, so rows are never dragged and this only has to refuse moves.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position and the row are captured before removal so UNDO can reinsert that same
            // row at that same index, e.g. a row swiped away at position 2 returns to position 2.
            final int position = viewHolder.getAdapterPosition();
            final NotificationModel deletedItem = notificationList.get(position);
            notificationAdapter.removeItem(position);

            Snackbar snackbar = Snackbar.make(findViewById(R.id.recycler_view_notifications), "Notification removed", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notificationAdapter.restoreItem(deletedItem, position);
                }
            });
            snackbar.show();
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            // Only the holder's viewForeground follows the finger by dX; the rest of the row's
            // view is not moved during the swipe.
            getDefaultUIUtil().onDraw(c, recyclerView, ((CartListAdapter.MyViewHolder) viewHolder).viewForeground, dX, dY,
                    actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Resets the foreground when the swipe ends or is cancelled, since it is the only view
            // that was moved.
            getDefaultUIUtil().clearView(((CartListAdapter.MyViewHolder) viewHolder).viewForeground);
        }
    };
}

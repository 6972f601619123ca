/*
 * Binds a list of notification models, each row showing its notification text, and lets callers
 * take a row out and put it back at a given position. removeItem and restoreItem change the shared
 * list first and then send the matching single-item notice, so the list and the shown rows stay in
 * step. A removed item is restored by passing the same object and its old position to restoreItem.
 * Each holder also exposes a background and a foreground layout for callers to use.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrenor.Models.NotificationModel;
import com.zalrenor.R;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {
    private Context context;
    private List<NotificationModel> cartList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNotificationText;
        /**
         * The adapter only looks these layouts up; they are public so callers can work with each
         * row's two layers.
         */
        public RelativeLayout viewBackground, viewForeground;


        public MyViewHolder(View view) {
            super(view);
            txtNotificationText = (TextView) view.findViewById(R.id.txtNotificationText);

            viewBackground = (RelativeLayout) view.findViewById(R.id.view_background);
            viewForeground = (RelativeLayout) view.findViewById(R.id.view_foreground);
        }
    }


    public CartListAdapter(Context context, List<NotificationModel> cartList) {
        this.context = context;
        this.cartList = cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationModel notify = cartList.get(position);

        holder.txtNotificationText.setText(notify.getNotificationText());
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * position must be within the list, or remove throws IndexOutOfBoundsException before any
     * notice is sent.
     */
    public void removeItem(int position) {
        cartList.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    public void restoreItem(NotificationModel item, int position) {
        // position may range from 0 to the current size; add shifts later items down by one, which
        // notifyItemInserted then reports.
        cartList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}

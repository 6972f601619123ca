/*
 * Shows events split into groups, each row with a name, an HTML-rendered description, a date line
 * and a round icon. A group heading is shown on a row only when its group name differs from the
 * previous row's. Equal groups therefore need to sit next to each other in the list to appear
 * under one heading. Tapping a row opens EventPromotionDetailsActivity, with that event's title,
 * date, time, large image and description passed as intent extras.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenor.Activity.EventPromotionDetailsActivity;
import com.zalrenor.Models.ListOfEventPromotionsModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubEventsAdapter extends RecyclerView.Adapter<SubEventsAdapter.MyViewHolder> {

    private List<ListOfEventPromotionsModel> eventList;
    /**
     * Used both for Picasso loads and to start the details screen.
     */
    Context cntx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItemName, txtItemDescription, itemHeader, txtDate;

        public CircleImageView imgIcon;

        public MyViewHolder(View view) {
            super(view);
            txtItemName = (TextView) view.findViewById(R.id.txtItemName);
            txtItemDescription = (TextView) view.findViewById(R.id.txtItemDescription);
            itemHeader = (TextView) view.findViewById(R.id.itemHeader);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            imgIcon = (CircleImageView) view.findViewById(R.id.imgIcon);

            // The whole row is clickable. The position is read when the click happens, so recycled
            // holders open the event they currently show.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(cntx, EventPromotionDetailsActivity.class);
                    intent.putExtra("title", eventList.get(getPosition()).getEventName());
                    // The date extra joins day of week, day of month and long month text with
                    // single spaces. The row itself shows day of week, day of month and time text
                    // instead.
                    intent.putExtra("date", eventList.get(getPosition()).getStartDateFormat().getDayOfWeek() + " " + eventList.get(getPosition()).getStartDateFormat().getDayOfMonth() + " " + eventList.get(getPosition()).getStartDateFormat().getMonthTextLong());
                    intent.putExtra("time", eventList.get(getPosition()).getStartTime());
                    intent.putExtra("image", eventList.get(getPosition()).getEventImageBig1());
                    // The description is passed as the raw string. Only the list row renders it
                    // with Html.fromHtml.
                    intent.putExtra("description", eventList.get(getPosition()).getEventDescription());
                    cntx.startActivity(intent);
                }
            });

        }

    }


    public SubEventsAdapter(List<ListOfEventPromotionsModel> eventList, Context cntx) {
        this.cntx = cntx;
        this.eventList = eventList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_sub_event_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Final so the image error callback can use the same event.
        final ListOfEventPromotionsModel event = eventList.get(position);

        // Show the group header only on the first item of each group
        if (position != 0) {
            // The row is compared with the one above it. For groups [A, A, B], positions 0 and 2
            // show headings "A" and "B" and position 1 hides its heading. equals is called on this
            // row's group name, so a null name here throws NullPointerException.
            ListOfEventPromotionsModel model = eventList.get(position - 1);
            if (event.getGroupName().equals(model.getGroupName())) {
                // Both branches set visibility because holders are reused. Otherwise a heading
                // hidden for one row could stay hidden when the holder is rebound to a group's
                // first row.
                holder.itemHeader.setVisibility(View.GONE);
            } else {

                holder.itemHeader.setVisibility(View.VISIBLE);
                holder.itemHeader.setText(event.getGroupName());
            }
        } else {
            // The first row has no previous row to compare with, so it always shows its heading.
            holder.itemHeader.setVisibility(View.VISIBLE);
            holder.itemHeader.setText(event.getGroupName());
        }

        holder.txtItemName.setText(event.getEventName());
        // Renders the description's HTML markup as styled text.
        holder.txtItemDescription.setText(Html.fromHtml(event.getEventDescription()));
        holder.txtDate.setText(event.getStartDateFormat().getDayOfWeek() + " " + event.getStartDateFormat().getDayOfMonth() + " " + event.getStartDateFormat().getTimeText());
        // Tries the cached image first; if it is not cached, onError reloads from the network with
        // top_bar_image as placeholder and error image.
        Picasso.with(cntx).load(Uri.parse(event.getEventImage1())).networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.imgIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        Picasso.with(cntx).load(Uri.parse(event.getEventImage1())).placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgIcon);
                    }
                });
    }



    @Override
    public int getItemCount() {
        // No extra heading rows are counted; headings live inside the event rows.
        return eventList.size();
    }
}

/*
 * Shows a mixed list of events and promotions as rows with a name, an HTML-rendered description
 * and a round thumbnail, grouped under section headers. onBindViewHolder fills each row and picks
 * its header by comparing the row's event type ID with the row above, so rows of one type need to
 * sit next to each other in the list. A tap on a row of type "1" opens SubEventsActivity with the
 * whole sub-event list, and any other type opens EventPromotionDetailsActivity with that row's own
 * fields. Both lists and the context come from the constructor and are read on every bind and
 * every tap.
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
import com.zalrenor.Activity.SubEventsActivity;
import com.zalrenor.Models.ListOfEventPromotionsModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EventPromotionsAdapter extends RecyclerView.Adapter<EventPromotionsAdapter.MyViewHolder> {

    /**
     * Used both to drive Picasso and to start activities from row taps; it is the caller's
     * context, not the RecyclerView's.
     */
    Context cntx;
    private List<ListOfEventPromotionsModel> eventList;
    /**
     * Sent as a single extra to SubEventsActivity whenever a type "1" row is tapped; it is never
     * indexed by position.
     */
    private ArrayList<ListOfEventPromotionsModel> eventSubList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItemName;
        public TextView txtItemDescription;
        public TextView  itemHeader;

        public CircleImageView imgIcon;


        public MyViewHolder(View view) {
            super(view);
            txtItemName = (TextView) view.findViewById(R.id.txtItemName);
            txtItemDescription = (TextView) view.findViewById(R.id.txtItemDescription);
            itemHeader = (TextView) view.findViewById(R.id.itemHeader);
            imgIcon = (CircleImageView) view.findViewById(R.id.imgIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getPosition() gives the tapped holder's current index into eventList; type
                    // ID "1", compared ignoring case, selects the sub-event screen.
                    if(eventList.get(getPosition()).getEventTypeID().equalsIgnoreCase("1"))
                    {
                        Intent intentValues = new Intent(cntx, SubEventsActivity.class);
                        intentValues.putExtra("subEvents", eventSubList);
                        intentValues.putExtra("title",eventList.get(getPosition()).getEventName());
                        cntx.startActivity(intentValues);


                    }
                    else
                    {
                        Intent intentValues = new Intent(cntx, EventPromotionDetailsActivity.class);
                        intentValues.putExtra("title",eventList.get(getPosition()).getEventName());
                        // The date extra joins the start date's day of week, day of month and long
                        // month name with single spaces.
                        intentValues.putExtra("date",(eventList.get(getPosition()).getStartDateFormat().getDayOfWeek())+" "+(eventList.get(getPosition()).getStartDateFormat().getDayOfMonth())+ " "+eventList.get(getPosition()).getStartDateFormat().getMonthTextLong());
                        intentValues.putExtra("time",eventList.get(getPosition()).getStartTime());
                        intentValues.putExtra("image",eventList.get(getPosition()).getEventImageBig1());
                        intentValues.putExtra("description",eventList.get(getPosition()).getEventDescription());
                        cntx.startActivity(intentValues);

                    }



                }
            });
        }
    }


    public EventPromotionsAdapter(List<ListOfEventPromotionsModel> eventList, ArrayList<ListOfEventPromotionsModel> eventSubList, Context cntx) {
        this.cntx = cntx;
        this.eventList = eventList;
        this.eventSubList = eventSubList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_event_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ListOfEventPromotionsModel event = eventList.get(position);

        // Both branches set the same name and description; Html.fromHtml turns markup in the
        // description into styled text.
        if(eventList.get(position).getEventTypeID().equalsIgnoreCase("1")) {
            holder.txtItemName.setText(event.getEventName());
            holder.txtItemDescription.setText(Html.fromHtml(event.getEventDescription()));
        }
        else
        {
            holder.txtItemName.setText(event.getEventName());
            holder.txtItemDescription.setText(Html.fromHtml(event.getEventDescription()));
        }
        // The first attempt fills the icon from Picasso's cache only, without any network request.
        Picasso.with(cntx).load(Uri.parse(event.getEventImage1()))
                .networkPolicy(NetworkPolicy.OFFLINE)

                .into(holder.imgIcon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // On a cache miss the image is fetched again without the offline policy,
                        // with top_bar_image shown while loading and if this load fails too.
                        Picasso.with(cntx).load(Uri.parse(event.getEventImage1()))
                                .placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgIcon);
                    }


                });


        // A header shows at position 0 and wherever the type ID differs from the row above: type
        // IDs 1,1,2,2 give "EVENTS" at 0 and "PROMOTIONS" at 2, while 1,2,1 gives three headers.
        if(position!=0)
            if(event.getEventTypeID().equals(eventList.get(position-1).getEventTypeID() ))
            {
                // Hidden explicitly because a recycled holder may still show a header from an
                // earlier bind.
                holder.itemHeader.setVisibility(View.GONE);
            }
            else
            {
                if(event.getEventTypeID().equals("1"))
                {
                    holder.itemHeader.setVisibility(View.VISIBLE);
                    holder.itemHeader.setText("EVENTS");
                }
                else
                {
                    holder.itemHeader.setVisibility(View.VISIBLE);
                    holder.itemHeader.setText("PROMOTIONS");
                }
            }
        else
            if(event.getEventTypeID().equals("1"))
            {
                // The first row always gets a header, labelled from its own type.
                holder.itemHeader.setVisibility(View.VISIBLE);
                holder.itemHeader.setText("EVENTS");
            }
            else
            {
                holder.itemHeader.setVisibility(View.VISIBLE);
                holder.itemHeader.setText("PROMOTIONS");
            }

    }

    @Override
    public int getItemCount() {
        // One row per list entry; headers live inside rows and add no positions.
        return eventList.size();
    }




}

/*
 * Lists news items as rows with a title, an HTML-rendered summary and an image, and opens a detail
 * screen on tap. onBindViewHolder fills each row from newsList and loads the image from Picasso's
 * cache first, going to the network only if that fails. The click handler reuses
 * EventPromotionDetailsActivity and maps the news fields onto the same title, date, time, image
 * and description extras that the event adapter sends, so both lists share one detail screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Activity.EventPromotionDetailsActivity;
import com.zalrenor.Models.LatestNewsModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestNewsAdapter extends RecyclerView.Adapter<LatestNewsAdapter.MyViewHolder> {

    Context cntx;
    private List<LatestNewsModel> newsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItemName;
        public TextView txtItemDescription;
        public TextView  itemHeader;

        public ImageView imgIcon;


        public MyViewHolder(View view) {
            super(view);
            txtItemName = (TextView) view.findViewById(R.id.txtItemName);
            txtItemDescription = (TextView) view.findViewById(R.id.txtItemDescription);
            itemHeader = (TextView) view.findViewById(R.id.itemHeader);
            imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // getPosition() gives the tapped holder's index into newsList; a new
                        // intent is built for every tap.
                        Intent intentValues = new Intent(cntx, EventPromotionDetailsActivity.class);
                        intentValues.putExtra("title",newsList.get(getPosition()).getNewsTitle());
                        intentValues.putExtra("date",newsList.get(getPosition()).getNewsDate());
                        // The "time" extra carries the posted date-time value, since news items
                        // have no separate start time.
                        intentValues.putExtra("time",newsList.get(getPosition()).getNewsPostedDateTime());
                        intentValues.putExtra("image",newsList.get(getPosition()).getNewsImage());
                        intentValues.putExtra("description",newsList.get(getPosition()).getNewsDetails());
                        cntx.startActivity(intentValues);




                }
            });
        }
    }


    public LatestNewsAdapter(List<LatestNewsModel> newsList, Context cntx) {
        this.cntx = cntx;
        this.newsList = newsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_news_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final LatestNewsModel news = newsList.get(position);
        holder.txtItemName.setText(news.getNewsTitle());
        // Html.fromHtml renders tags in the news details as styled text instead of showing them
        // raw.
        holder.txtItemDescription.setText(Html.fromHtml(news.getNewsDetails()));

        // The first attempt reads only from Picasso's cache (NetworkPolicy.OFFLINE), so a cached
        // image appears without a network request.
        Picasso.with(cntx).load(Uri.parse(news.getNewsImage()))
                .networkPolicy(NetworkPolicy.OFFLINE)

                .into(holder.imgIcon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // On a cache miss the image is reloaded over the network, with
                        // top_bar_image as both placeholder and error image.
                        Picasso.with(cntx).load(Uri.parse(news.getNewsImage()))
                                .placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgIcon);
                    }


                });

    }

    @Override
    public int getItemCount() {
        // There are no header or footer rows, so positions map one-to-one onto newsList.
        return newsList.size();
    }




}

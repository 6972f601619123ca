/*
 * Shows a scrolling page with a header image row at position 0, followed by one row per
 * MoreSubPages entry showing its title and HTML content. getItemCount adds one for the header, and
 * page rows read the list at position minus one. getItemViewType returns VIEW_HEADER for position
 * 0 and VIEW_ITEM everywhere else. onCreateViewHolder picks the layout from the view type, while
 * onBindViewHolder chooses what to fill by checking the holder's class.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrenor.Models.MoreSubPages;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TermsOfUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MoreSubPages> moreSubPages;
    Context cntx;
    /**
     * An empty or null value skips the image load, leaving the ImageView as the layout defines it.
     */
    String header_image = "";

    /**
     * View type codes compared in onCreateViewHolder and returned by getItemViewType.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private final int VIEW_FOTER = 3;


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imvHeaderImage;

        public HeaderViewHolder(View view) {
            super(view);
            imvHeaderImage = (ImageView) view.findViewById(R.id.imgHeader);
        }
    }

    /**
     * Page row: txtHeader holds the page title and txtDescription the rendered page content.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader, txtDescription;

        View viewbottomSpace;

        public MembershipViewHolder(View view) {
            super(view);

            txtHeader = (TextView) view.findViewById(R.id.txtHeader);
            txtDescription = (TextView) view.findViewById(R.id.txtDescription);
        }

    }

    /**
     * Footer row with a call button whose tap shows a short toast.
     */
    class FoterViewHolder extends RecyclerView.ViewHolder {

        Button btnCallUsNow;

        public FoterViewHolder(View view) {
            super(view);
            btnCallUsNow = (Button) view.findViewById(R.id.btnCallUsNow);
            btnCallUsNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(cntx,"ok",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public TermsOfUseAdapter(List<MoreSubPages> moreSubPages, String header_image, Context cntx) {
        this.cntx = cntx;
        this.moreSubPages = moreSubPages;
        this.header_image = header_image;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than header or footer falls to the final branch and gets a page row.
        if (viewType == VIEW_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_more, parent, false);

            return new HeaderViewHolder(itemView);
        } else if (viewType == VIEW_FOTER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foter_membership, parent, false);

            return new FoterViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_membership, parent, false);

            return new MembershipViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, so each holder is filled only with the data its layout has.
        // For example, position 3 binds page index 2.
        if (holder instanceof MembershipViewHolder) {
            // Position 0 is the header, so pages are offset by one
            final MoreSubPages subPages = moreSubPages.get(position - 1);

            MembershipViewHolder membershipViewHolder = (MembershipViewHolder) holder;
            membershipViewHolder.txtHeader.setText(subPages.getPageTitle());
            // Page content is treated as HTML and rendered as styled text.
            membershipViewHolder.txtDescription.setText(Html.fromHtml(subPages.getPageContent()));
        } else if (holder instanceof HeaderViewHolder) {
            // No load is started for a missing image, so no Picasso request is made with an empty
            // path.
            if (header_image != null && !header_image.isEmpty()) {
                // The first attempt uses the string path with cache only. On failure, the retry
                // parses it as a Uri, allows the network, and shows top_bar_image as placeholder
                // and error image.
                Picasso.with(cntx).load(header_image).networkPolicy(NetworkPolicy.OFFLINE)
                        .into(((HeaderViewHolder) holder).imvHeaderImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                Picasso.with(cntx).load(Uri.parse(header_image)).placeholder(R.drawable.top_bar_image)
                                        .error(R.drawable.top_bar_image)
                                        .into(((HeaderViewHolder) holder).imvHeaderImage);
                            }
                        });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the page count, so an empty list still shows the header row.
        return moreSubPages.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is reported as a page row.
        if (isPositionHeader(position)) {
            return VIEW_HEADER;
        }
        return VIEW_ITEM;
    }

    /**
     * The header is fixed at the top and never repeats.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}

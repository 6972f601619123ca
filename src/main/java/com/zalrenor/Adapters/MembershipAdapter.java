/*
 * Shows a membership page as a header image, then one row per MoreSubPages entry with a title and
 * an HTML body in a WebView, then an optional footer with a call button. The footer exists only
 * when phone_no is non-empty: getItemCount then adds two positions instead of one, and
 * isPositionFoter marks the last position. onBindViewHolder offsets sub-page positions by one for
 * the header and binds only the header image and the sub-page rows. Tapping the footer button
 * opens the dialer with phone_no.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Models.MoreSubPages;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context cntx;
    private List<MoreSubPages> moreSubPages;
    /**
     * Both default to empty; phone_no must not be null, because getItemCount calls isEmpty() on
     * it.
     */
    String header_image = "";
    String phone_no = "";

    /**
     * View type codes returned by getItemViewType; any value other than header or footer gets a
     * sub-page row.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private final int VIEW_FOTER = 3;

    public MembershipAdapter(List<MoreSubPages> moreSubPages, String header_image, String phone_no, Context cntx) {
        this.cntx = cntx;
        this.moreSubPages = moreSubPages;
        this.header_image = header_image;
        this.phone_no = phone_no;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_more, parent, false);
            return new HeaderViewHolder(v);

        } else if (viewType == VIEW_FOTER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foter_membership, parent, false);
            return new FoterViewHolder(v);

        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_membership, parent, false);
        return new MembershipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        // Footer holders are skipped here, since their button is wired when the holder is created.
        if (holder instanceof MembershipViewHolder) {

            // Position minus one skips the header; the footer, when present, sits at the last
            // position and never reaches this branch.
            final MoreSubPages subPage = moreSubPages.get(position - 1);
            ((MembershipViewHolder) holder).txtHeader.setText(subPage.getPageTitle());
            // Each row's holder keeps its own WebView, so a recycled row shows its new page.
            ((MembershipViewHolder) holder).webview.loadData(subPage.getPageContent(), "text/html", "UTF-8");
        } else if (holder instanceof HeaderViewHolder) {
            // With a null or empty URL nothing is loaded, and the header keeps what its layout
            // gives it.
            if (header_image != null && !header_image.isEmpty()) {
                // Cache-only load first; on error the image is fetched from the network with
                // top_bar_image as placeholder and error image.
                Picasso.with(cntx).load(header_image)
                        .networkPolicy(NetworkPolicy.OFFLINE)

                        .into(((HeaderViewHolder) holder).imvHeaderImage, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                Picasso.with(cntx).load(Uri.parse(header_image))
                                        .placeholder(R.drawable.top_bar_image)
                                        .error(R.drawable.top_bar_image)
                                        .into(((HeaderViewHolder) holder).imvHeaderImage);
                            }


                        });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 3 sub-pages this gives 4 positions when there is no phone number (header plus
        // pages), or 5 when there is one, with the footer at position 4.
        return phone_no.isEmpty() ? moreSubPages.size() + 1 : moreSubPages.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return VIEW_HEADER;

        if (isPositionFoter(position))
            return VIEW_FOTER;

        return VIEW_ITEM;
    }

    private boolean isPositionFoter(int position) {

        // Without a phone number no position is the footer, so the last position stays an ordinary
        // sub-page row.
        if (!phone_no.equals(""))
            return position == getItemCount() - 1;

        return false;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        View viewbottomSpace;
        WebView webview;

        public MembershipViewHolder(View view) {
            super(view);
            txtHeader = (TextView) view.findViewById(R.id.txtHeader);
            webview = (WebView) view.findViewById(R.id.webview);
            // JavaScript is enabled once per holder, so it stays on for every page body later
            // loaded into this WebView.
            webview.getSettings().setJavaScriptEnabled(true);

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imvHeaderImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            imvHeaderImage = (ImageView) itemView.findViewById(R.id.imgHeader);

        }
    }

    /**
     * Footer holder; its click handler reads phone_no at tap time, not when the holder is created.
     */
    class FoterViewHolder extends RecyclerView.ViewHolder {
        Button btnCallUsNow;

        public FoterViewHolder(View itemView) {
            super(itemView);
            btnCallUsNow = (Button) itemView.findViewById(R.id.btnCallUsNow);
            btnCallUsNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + phone_no));
                    // ACTION_DIAL only opens the dialer with the number, which needs no permission.
                    cntx.startActivity(callIntent);
                }
            });
        }
    }


}

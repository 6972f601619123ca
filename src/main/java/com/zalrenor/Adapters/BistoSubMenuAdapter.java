/*
 * Shows one menu category as a list: row 0 is a header with the category image and an HTML
 * description in a web view, and each later row is a sub-menu item whose name and description come
 * from HTML. getItemCount is the sub-menu size plus one, getItemViewType marks position 0 as the
 * header, and item rows read subMenuList at position minus one. Each item row opens and closes its
 * description when its name is tapped, with a plus or minus icon to match. Binding resets every
 * row to closed, so an item's open state is lost once its row is scrolled away and bound again.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Models.AboutRestaurantModel;
import com.zalrenor.Models.BistroSubMenu;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BistoSubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context cntx;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_HEADER yields an item row.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private List<BistroSubMenu> subMenuList;
    AboutRestaurantModel aboutRest = new AboutRestaurantModel();
    /**
     * Both strings start empty and are replaced by the constructor; the header binding calls
     * isEmpty on header_image and passes description to loadData, so neither should be passed as
     * null.
     */
    String header_image = "";
    String description = "";


    public BistoSubMenuAdapter(List<BistroSubMenu> subMenuList, AboutRestaurantModel aboutRest, String header_image,
                               String description, Context cntx) {
        this.cntx = cntx;
        this.subMenuList = subMenuList;
        this.aboutRest = aboutRest;
        this.header_image = header_image;
        this.description = description;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_bistro_sub_menu, parent, false));
        } else
            return new BistroSubMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_bistro_submenu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BistroSubMenuViewHolder) {
            // With two sub-menu items getItemCount is 3, and positions 1 and 2 bind indices 0 and
            // 1.
            BistroSubMenu subMenu = this.subMenuList.get(position - 1);
            ((BistroSubMenuViewHolder) holder).txtMenuItem.setText(Html.fromHtml(subMenu.getName()));
            ((BistroSubMenuViewHolder) holder).txtItemDescription.setText(Html.fromHtml(subMenu.getDescription()));
            ((BistroSubMenuViewHolder) holder).txtItemDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // Each item starts closed, so a recycled row shows no earlier item's open state.
            ((BistroSubMenuViewHolder) holder).txtItemDescription.setVisibility(View.GONE);
            ((BistroSubMenuViewHolder) holder).txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus_icon, 0);


        } else if (holder instanceof HeaderViewHolder) {

            // An empty header image skips image loading; the description is still loaded into the
            // web view below.
            if (!header_image.isEmpty()) {
                // The first load uses NetworkPolicy.OFFLINE, so Picasso skips the network; if that
                // fails, onError reloads the same address with the network allowed and the top bar
                // drawable as placeholder and error image.
                Picasso.with(cntx).load(header_image).networkPolicy(NetworkPolicy.OFFLINE).into(((HeaderViewHolder) holder).imvHeaderImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(cntx)
                                .load(Uri.parse(header_image))
                                .placeholder(R.drawable.top_bar_image).error(R.drawable.top_bar_image)
                                .into(((HeaderViewHolder) holder).imvHeaderImage);
                    }
                });

            }
            ((HeaderViewHolder) holder).webview.loadData(description, "text/html", "UTF-8");


        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0, so an empty sub-menu still shows the
        // header.
        return subMenuList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return VIEW_HEADER;
        return VIEW_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imvHeaderImage;
        private WebView webview;

        public HeaderViewHolder(View v) {
            super(v);
            imvHeaderImage = (ImageView) v.findViewById(R.id.imgHeader);
            webview = (WebView) v.findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);
        }
    }


    public class BistroSubMenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views belong to one row, and the click listener below reads and changes them
         * together.
         */
        public TextView txtMenuItem, txtItemDescription;

        public BistroSubMenuViewHolder(View view) {
            super(view);
            txtMenuItem = (TextView) view.findViewById(R.id.txtMenuItem);
            txtItemDescription = (TextView) view.findViewById(R.id.txtItemDescription);

            // tapping the item name toggles its description
            txtMenuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description visibility is the only toggle state, and the plus or minus
                    // icon is set to match it; the bind step closes it again.
                    if (txtItemDescription.getVisibility() == View.VISIBLE) {
                        txtItemDescription.setVisibility(View.GONE);

                        txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus_icon, 0);
                    } else {
                        txtItemDescription.setVisibility(View.VISIBLE);
                        txtMenuItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus_icon, 0); //left, top, right, bottom

                    }
                }
            });
        }
    }


}

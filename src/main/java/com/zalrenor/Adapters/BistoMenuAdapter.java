/*
 * Shows a restaurant menu as a list whose row 0 is a header built from the first about-restaurant
 * entry and whose later rows are menu categories. getItemCount adds one to the menu size,
 * getItemViewType marks position 0 as the header, and onCreateViewHolder and onBindViewHolder
 * choose the layout and the binding from that type. Category rows read menuList at position minus
 * one. Tapping a category row starts RSLBistroSubMenuActivity with that category's sub-menu, name,
 * images and description as extras, plus the about image when there is one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Activity.RSLBistroSubMenuActivity;
import com.zalrenor.Models.AboutRestaurantModel;
import com.zalrenor.Models.BistroAllMenuModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BistoMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context cntx;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_HEADER yields a category row.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private List<BistroAllMenuModel> menuList;

    /**
     * Element 0 is the only one read, both for the header and for the about image sent on click.
     */
    List<AboutRestaurantModel> aboutRest;


    public BistoMenuAdapter(List<BistroAllMenuModel> menuList, ArrayList<AboutRestaurantModel> aboutRest, Context cntx) {
        this.cntx = cntx;
        this.menuList = menuList;
        this.aboutRest = aboutRest;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_bistro_main_menu, parent, false));
        } else
            return new BistroMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_bistro_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BistroMenuViewHolder) {

            // the last row gets extra space below it
            if (position == getItemCount() - 1) {
                ((BistroMenuViewHolder) holder).viewbottomSpace.setVisibility(View.VISIBLE);
            } else {
                ((BistroMenuViewHolder) holder).viewbottomSpace.setVisibility(View.GONE);
            }
            // Position 0 is the header, so category rows are shifted by one: with three categories
            // getItemCount is 4, positions 1, 2 and 3 read indices 0, 1 and 2, and position 3 is
            // the last row that shows the bottom space.
            BistroAllMenuModel menu = this.menuList.get(position - 1);
            ((BistroMenuViewHolder) holder).txtMenuItem.setText(menu.getName());
        } else if (holder instanceof HeaderViewHolder) {
            // With an empty about list the header's image and web view keep what the layout
            // inflated.
            if (!aboutRest.isEmpty()) {
                // A null or empty image string skips image loading, but the HTML content below is
                // still loaded.
                if (aboutRest.get(0).getAboutImage() != null && !aboutRest.get(0).getAboutImage().equals("")) {
                    // The first load uses NetworkPolicy.OFFLINE, so Picasso skips the network; if
                    // that fails, onError reloads the same URI with the network allowed and the
                    // top bar drawable as placeholder and error image.
                    Picasso.with(cntx).load(Uri.parse(aboutRest.get(0).getAboutImage())).networkPolicy(NetworkPolicy.OFFLINE).into(((HeaderViewHolder) holder).imvHeaderImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {

                            Picasso.with(cntx)
                                    .load(Uri.parse(aboutRest.get(0).getAboutImage()))
                                    .placeholder(R.drawable.top_bar_image).error(R.drawable.top_bar_image)
                                    .into(((HeaderViewHolder) holder).imvHeaderImage);
                        }
                    });

                }

                ((HeaderViewHolder) holder).webview.loadData(aboutRest.get(0).getAboutContent(), "text/html", "UTF-8");


            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0, so an empty menu still shows the header.
        return menuList.size() + 1;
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
        private WebView webview;
        ImageView imvHeaderImage;

        public HeaderViewHolder(View v) {
            super(v);
            imvHeaderImage = (ImageView) v.findViewById(R.id.imgHeader);
            webview = (WebView) v.findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);
        }
    }


    public class BistroMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMenuItem;
        View viewbottomSpace;


        public BistroMenuViewHolder(View view) {
            super(view);
            txtMenuItem = (TextView) view.findViewById(R.id.txtMenuItem);
            viewbottomSpace = view.findViewById(R.id.viewbottomSpace);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is this row's adapter position, one past its menuList index
                    // because of the header; every extra except about_header_image reads that same
                    // menuList element.
                    final int position = getPosition();
                    Intent intent = new Intent(cntx, RSLBistroSubMenuActivity.class);
                    intent.putExtra("subMenu", menuList.get(position - 1).getSubMenu());
                    intent.putExtra("title", menuList.get(position - 1).getName());
                    intent.putExtra("header_image", menuList.get(position - 1).getHeaderImage());
                    // The about image comes from element 0 of the about list, when it has one.
                    if (!aboutRest.isEmpty())
                        intent.putExtra("about_header_image", aboutRest.get(0).getAboutImage());
                    intent.putExtra("description", menuList.get(position - 1).getDescription());
                    cntx.startActivity(intent);
                }
            });
        }
    }


}

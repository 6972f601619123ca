/*
 * Lists "more" pages under a header image. Position 0 shows header_image, and position p shows
 * menuList entry p - 1 with its page title and a remotely loaded icon. Tapping an entry opens its
 * external link with an ACTION_VIEW intent when its IsLinkToOtherApp_Website flag is "1".
 * Otherwise it opens GenericMorePagesActivity with the entry's title, sub pages, header image and
 * phone number as extras. Both images load through Picasso: the header tries the cache first and
 * then the network, and the icon goes through a Target kept on the holder.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Activity.GenericMorePagesActivity;
import com.zalrenor.Models.MoreListModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class MoreMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private List<MoreListModel> menuList;
    Context cntx;
    /**
     * URL of the header image. A null or empty value leaves the header's image view as the layout
     * defines it.
     */
    String header_image="";


    public MoreMenuListAdapter( List<MoreListModel> menuList, String header_image, Context context) {
        this.cntx = context;
        this.menuList = menuList;
        this.header_image = header_image;
    }


    /**
     * View holder class
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAboutList;
        public ImageView imgIcon;
        /**
         * Target of this row's latest icon load; each bind replaces it with a new one.
         */
        Target iconTarget;


        public MenuViewHolder(View view) {
            super(view);
            txtAboutList = (TextView) view.findViewById(R.id.txtMenuItem);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Removes the header row from the position; for example, a tap on position
                        // 1 reads entry 0.
                        int pos = getPosition() - 1;

                        // The flag must equal exactly "1" to open the external link; any other
                        // value, including an empty string, opens the in-app page instead.
                        if(menuList.get(pos).getIsLinkToOtherApp_Website().equals("1"))
                        {
                            // Android picks the app that handles the link from the parsed URI.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(menuList.get(pos).getApp_WebsiteLink()));
                            cntx.startActivity(i);
                        }
                        else {
                            Intent intent = new Intent(cntx, GenericMorePagesActivity.class);
                            intent.putExtra("page_title",menuList.get(pos).getPageTitle());
                            intent.putExtra("sub_pages",menuList.get(pos).getMoreSubPages());
                            intent.putExtra("header_image",menuList.get(pos).getHeaderImage());
                            intent.putExtra("phone_no",menuList.get(pos).getPhoneNo());
                            cntx.startActivity(intent);
                        }

                }
            });

        }
    }

    /**
     * Position 0 (type 1) gets the header layout, and every other position gets the item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {

            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_more, parent, false));
        }
        return new MenuViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_more_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MenuViewHolder) {
            MoreListModel menuModel = menuList.get(position - 1);
            ((MenuViewHolder) holder).txtAboutList.setText(menuModel.getPageTitle());

            // The icon bitmap is loaded through a Target and placed as the left compound drawable,
            // with the red arrow on the right. Picasso keeps only a weak reference to the Target, so
            // the row's holder keeps it until the load finishes.
            ((MenuViewHolder) holder).iconTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {


                    // The bitmap is wrapped in a drawable whose bounds are set to its pixel size.
                    // setCompoundDrawables uses bounds that are already set, unlike the
                    // IntrinsicBounds variant, so the bounds must be set first.
                    Drawable leftImageDrawable = new BitmapDrawable(bitmap);

                    leftImageDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                    // The arrow drawable also needs explicit bounds for setCompoundDrawables, so
                    // it is sized from its intrinsic width and height.
                    Drawable right_arrow = cntx.getResources().getDrawable(R.drawable.right_arrow_red);
                    // the intrinsic height of the image
                    int height = right_arrow.getIntrinsicHeight();

                    // size the arrow to its intrinsic width and height
                    right_arrow.setBounds(0, 0, right_arrow.getIntrinsicWidth(), height);

                    // set the compound left image(picasso bitmap) and right image(default drawable).
                    ((MenuViewHolder) holder).txtAboutList.setCompoundDrawables(leftImageDrawable, null, right_arrow, null);

                }

                // On failure the row's compound drawables are left as they are.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // The page icon is passed to load() as given, while the header URL is parsed to a Uri
            // first.
            Picasso.with(cntx).load(menuModel.getPageIcon()).into(((MenuViewHolder) holder).iconTarget);


        } else if (holder instanceof HeaderViewHolder) {

            // The header image loads only when a non-empty URL was given to the constructor.
            if(header_image !=null && !header_image.isEmpty()) {

                // Tries Picasso's cache only first. onError retries with a normal network load,
                // showing the top bar image while loading and if that load fails.
                Picasso.with(cntx)
                        .load(Uri.parse(header_image))
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(((HeaderViewHolder) holder).imgHeader, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                Picasso.with(cntx)
                                        .load(Uri.parse(header_image))
                                        .placeholder(R.drawable.top_bar_image)
                                        .error(R.drawable.top_bar_image)
                                        .into(((HeaderViewHolder) holder).imgHeader);
                            }
                        });
            }
        }

    }

    @Override
    public int getItemCount() {
        // One header row plus one row per entry, so an empty list still shows the header.
        return menuList.size() + 1;
    }


    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; this list has no caption rows.
        if (isPositionHeader(position))
            return VIEW_HEADER;
        return VIEW_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holder for the header row; onBindViewHolder fills its image when header_image is set.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;

        public HeaderViewHolder(View view) {
            super(view);
            imgHeader = (ImageView) view.findViewById(R.id.imgHeader);
        }
    }
}

/*
 * Builds the dashboard menu for a RecyclerView. Position 0 is a fixed header row, and each later
 * position p shows menuList entry p - 1, either as a section caption (link type "NoLink") or as a
 * tappable item. getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills in the text and icons. Tapping an item reads its link type and
 * starts the matching activity, passing the entry's link text as the "title" extra. The login
 * entry reads two shared-preference flags twice: when bound, to choose its label, and when tapped,
 * to choose between the members menu and the login screen.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrenor.Activity.CoffeeCardActivity;
import com.zalrenor.Activity.ContactUsActivity;
import com.zalrenor.Activity.DirectionActivity;
import com.zalrenor.Activity.FunctionsActivity;
import com.zalrenor.Activity.LatestNewsAndNotificationsActivity;
import com.zalrenor.Activity.LogintoMemberZoneActivity;
import com.zalrenor.Activity.MembersMenuActivity;
import com.zalrenor.Activity.MoreActivity;
import com.zalrenor.Activity.RSLBistroActivity;
import com.zalrenor.Activity.MoreGames;
import com.zalrenor.Activity.WhatsOnActivity;
import com.zalrenor.ZalreNorApp;
import com.zalrenor.Models.MenuModel;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;

import java.util.List;

/**
 * Three holder classes share this adapter, so it is typed on the base RecyclerView.ViewHolder and
 * onBindViewHolder dispatches with instanceof.
 */
public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Backing entries. The adapter always shows one row more than this list holds, because the
     * header takes position 0.
     */
    private List<MenuModel> menuList;
    /**
     * Context used to start every destination activity, show the offline toast and read colour
     * resources.
     */
    Context cntx;


    /**
     * Keeps a reference to the given list, not a copy, so changes made to it by the caller show
     * once the adapter is notified.
     */
    public MenuListAdapter( List<MenuModel> menuList, Context context) {
        this.cntx = context;
        this.menuList = menuList;
    }


    /**
     * View holder class
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAboutList;
        public ImageView imgIcon;


        /**
         * Holder for clickable item rows. The click listener is attached once, at creation, and
         * looks up the entry from the holder's position at tap time, so a recycled view acts on
         * whatever entry it currently shows.
         */
        public MenuViewHolder(View view) {
            super(view);
            txtAboutList = (TextView) view.findViewById(R.id.txtMenuItem);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Converts the adapter position back to a list index by removing the header
                    // row; for example, a tap on position 3 reads menuList.get(2).
                    int pos = getPosition() - 1;
                    // Link types are compared ignoring case, so "event" and "EVENT" both open the
                    // events screen. A type that matches none of the branches makes the tap do
                    // nothing.
                    if (menuList.get(pos).getLinkType().equalsIgnoreCase("Event")) {
                        Intent intent = new Intent(cntx, WhatsOnActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);
                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Menu")) {
                        Intent intent = new Intent(cntx, RSLBistroActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Function")) {

                        Intent intent = new Intent(cntx, FunctionsActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("LogIn")) {

                        // Both flags are stored as strings, and a missing key reads as an empty
                        // string. The user counts as a member only when is_logged_in is exactly
                        // "true" and is_approved_by_admin is exactly "1"; any other pair, such as
                        // "true" with "0", opens the login screen.
                        String is_logged_in = ZalreNorApp.getSharedPreference("shared_key_epping", Context.MODE_PRIVATE).getString("is_logged_in", "");
                        String is_approved_by_admin =  ZalreNorApp.getSharedPreference("shared_key_epping", Context.MODE_PRIVATE).getString("is_approved_by_admin", "");
                        if(is_logged_in.equals("true") && is_approved_by_admin.equals("1") ){
                            // The members menu is the only destination started without a "title"
                            // extra.
                            Intent intent = new Intent(cntx, MembersMenuActivity.class);
                            cntx.startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(cntx, LogintoMemberZoneActivity.class);
                            intent.putExtra("title",menuList.get(pos).getLinkText());
                            cntx.startActivity(intent);
                        }

                    }else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Coffee")) {
                        Intent intent = new Intent(cntx, CoffeeCardActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    }else if (menuList.get(pos).getLinkType().equalsIgnoreCase("More")) {
                        Intent intent = new Intent(cntx, MoreActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Map")) {
                        Intent intent = new Intent(cntx, DirectionActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("News")) {
                        Intent intent = new Intent(cntx, LatestNewsAndNotificationsActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);

                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Game")) {

                        // The game screen opens only when Utils reports a network connection;
                        // otherwise a short toast is shown and nothing is started.
                        if(Utils.isNetworkAvailable())
                        {
                            Intent intent = new Intent(cntx, MoreGames.class);
                            intent.putExtra("title",menuList.get(pos).getLinkText());
                            cntx.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(cntx,"Please connect to internet to play the game",Toast.LENGTH_SHORT).show();
                        }



                    } else if (menuList.get(pos).getLinkType().equalsIgnoreCase("Contact")) {
                        Intent intent = new Intent(cntx, ContactUsActivity.class);
                        intent.putExtra("title",menuList.get(pos).getLinkText());
                        cntx.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Maps the type from getItemViewType to a layout: type 1 gets the header layout, type 3 the
     * caption layout, and any other type the clickable item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {

            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_header_menu, parent, false));
        }
        else if(viewType == VIEW_ITEM_HEADER){

            return new ItemHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_item_header, parent, false));
        }
        return new MenuViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_dashboard_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Header rows match neither instanceof branch, so nothing is bound to them here.
        if (holder instanceof MenuViewHolder) {
            MenuModel menuModel = menuList.get(position - 1);

            // The login label follows the same flag test as the tap: an approved, logged-in user
            // sees the fixed text "ACCESS MEMBER AREA" instead of the entry's own link text.
            if (menuList.get(position - 1).getLinkType().equalsIgnoreCase("LogIn")) {

                String is_logged_in = ZalreNorApp.getSharedPreference("shared_key_epping", Context.MODE_PRIVATE).getString("is_logged_in", "");
                String is_approved_by_admin =  ZalreNorApp.getSharedPreference("shared_key_epping", Context.MODE_PRIVATE).getString("is_approved_by_admin", "");
                if(is_logged_in.equals("true") && is_approved_by_admin.equals("1") ){
                    ((MenuViewHolder) holder).txtAboutList.setText("ACCESS MEMBER AREA");
                }
                else
                {
                    ((MenuViewHolder) holder).txtAboutList.setText(menuModel.getLinkText());
                }

            } else {
                ((MenuViewHolder) holder).txtAboutList.setText(menuModel.getLinkText());
            }

            // Icon names are matched ignoring case, and each known name sets a left icon plus the
            // right arrow. An unknown name clears all four drawables and gives the row a white
            // background with black text.
            if (menuModel.getIconName().equalsIgnoreCase("WhatsOn")) {

                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.whats_on_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Function")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.functions_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Bistro")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rsl_bistro_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("LogIn")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_zone_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Game")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.scratch_win_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Coffee")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coffee_card_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Contact")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.contact_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("Map")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.directions_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("More")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.more_icon, 0, R.drawable.right_arrow, 0);

            } else if (menuModel.getIconName().equalsIgnoreCase("News")) {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.latest_news_icon, 0, R.drawable.right_arrow, 0);

            } else {
                ((MenuViewHolder)holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ((MenuViewHolder)holder).txtAboutList.setBackgroundColor(cntx.getResources().getColor(R.color.white));
                ((MenuViewHolder)holder).txtAboutList.setTextColor(Color.BLACK);

            }


        } else if (holder instanceof ItemHeaderViewHolder) {

            // Caption rows show only the entry's link text and use the same minus-one offset as
            // item rows.
            MenuModel menuModel = menuList.get(position - 1);
            ((ItemHeaderViewHolder) holder).txtHeader.setText(menuModel.getLinkText());

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the header on its own.
        return menuList.size() + 1;
    }


    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private final int VIEW_ITEM_HEADER = 3;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Every other position looks up entry position - 1, and a
        // link type exactly equal to "NoLink" makes it a caption row; this test is case-sensitive,
        // unlike the click and bind checks.
        if (isPositionHeader(position))
            return VIEW_HEADER;
        else if (menuList.get(position - 1).getLinkType().equals("NoLink")) {
            return VIEW_ITEM_HEADER;
        }
        return VIEW_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holder for the position-0 header row, inflated from the header layout.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProfilePicture;

        public HeaderViewHolder(View view) {
            super(view);
            imgProfilePicture = (ImageView) view.findViewById(R.id.imgHeader);
        }
    }

    /**
     * Holder for "NoLink" caption rows. It sets no click listener, so captions ignore taps.
     */
    class ItemHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeader;

        public ItemHeaderViewHolder(View view) {
            super(view);
            txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        }
    }
}

/*
 * Builds the members menu as a header image row at position 0 followed by one text row per
 * MenuModel. getItemCount adds one for the header and getItemViewType marks position 0, so both
 * the bind code and the click code read memberMenuList at position minus one. Each row gets a
 * leading icon chosen from its link type, while taps are dispatched on its link text to the
 * wine/beer card, the game screen, the member pages or a logout confirmation. Logging out blanks
 * the stored member keys in shared preferences and returns to MainActivity.
 */
package com.zalrenor.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrenor.Activity.BeerWineActivity;
import com.zalrenor.Activity.MainActivity;
import com.zalrenor.Activity.MembersAreaActivity;
import com.zalrenor.Activity.MoreGames;
import com.zalrenor.ZalreNorApp;
import com.zalrenor.Models.MenuModel;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;

import java.util.List;

public class MembersMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context cntx;
    private List<MenuModel> memberMenuList;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_HEADER gets a menu row.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;

    public MembersMenuAdapter(List<MenuModel> memberMenuList, Context cntx) {
        this.cntx = cntx;
        this.memberMenuList = memberMenuList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header layout binds no data; its holder only looks up the image view.
        if(viewType == VIEW_HEADER)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_header_menu, parent,false);
            return new HeaderViewHolderMember(v);

        }

        // fallback to dashboard menu list
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_dashboard_menu, parent, false);
        return new MemberMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MemberMenuViewHolder) {
            // Subtract one to skip the header row: with four menu items the count is five, and
            // position 3 shows item index 2.
            final MenuModel menuModel = memberMenuList.get(position - 1);
            ((MemberMenuViewHolder) holder).txtAboutList.setText(menuModel.getLinkText());

            // Each recognised link type gets its own left icon plus the same right arrow; matching
            // ignores case.
            if (menuModel.getLinkType().equalsIgnoreCase("WINE / BEER CARD")) {
                ((MemberMenuViewHolder) holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wine_beer_icon, 0, R.drawable.right_arrow, 0);
            } else if (menuModel.getLinkType().equalsIgnoreCase("LOG OUT")) {
                ((MemberMenuViewHolder) holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.log_out_icon, 0, R.drawable.right_arrow, 0);
            } else if (menuModel.getLinkType().equalsIgnoreCase("PICK A POPPY")) {
                ((MemberMenuViewHolder) holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.scratch_win_icon, 0, R.drawable.right_arrow, 0);
            } else if (menuModel.getLinkType().equalsIgnoreCase("MEMBER PAGES")) {
                ((MemberMenuViewHolder) holder).txtAboutList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_zone_icon, 0, R.drawable.right_arrow, 0);
            }
        }
    }

    /**
     * The extra position is for the header, so an empty menu list still shows the header on its
     * own.
     */
    @Override
    public int getItemCount() {
        // Add extra view to show the header view
        return (memberMenuList.size() + 1);        }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return VIEW_HEADER;

        return VIEW_ITEM;
    }

    /**
     * Only position 0 is the header.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public class MemberMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAboutList;

        public MemberMenuViewHolder(View view) {
            super(view);
            txtAboutList = (TextView) view.findViewById(R.id.txtMenuItem);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Dispatch compares the link text, ignoring case, and the index again
                    // subtracts one to skip the header row.
                    if (memberMenuList.get(getPosition() - 1).getLinkText().equalsIgnoreCase("WINE / BEER CARD")) {
                        Intent intentValues = new Intent(cntx, BeerWineActivity.class);
                        cntx.startActivity(intentValues);
                    } else if (memberMenuList.get(getPosition() - 1).getLinkText().equalsIgnoreCase("PICK A POPPY")) {
                        // The game screen opens only when Utils.isNetworkAvailable() reports a
                        // connection; otherwise a short toast asks the user to connect.
                        if (Utils.isNetworkAvailable()) {
                            Intent intentValues = new Intent(cntx, MoreGames.class);
                            cntx.startActivity(intentValues);
                        } else {
                            Toast.makeText(cntx, "Please connect to internet to play the game", Toast.LENGTH_SHORT).show();
                        }

                    } else if (memberMenuList.get(getPosition() - 1).getLinkText().equalsIgnoreCase("MEMBER PAGES")) {
                        Intent intentValues = new Intent(cntx, MembersAreaActivity.class);
                        cntx.startActivity(intentValues);
                    } else if (memberMenuList.get(getPosition() - 1).getLinkText().equalsIgnoreCase("LOG OUT")) {
                        // Logout asks for confirmation first; setCancelable(false) means only Yes
                        // or No can close the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
                        builder.setTitle(R.string.app_name);
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setMessage("Are you sure you want to logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Marks the user as logged out and blanks each stored member
                                // field; commit() writes synchronously, before MainActivity is
                                // started.
                                ZalreNorApp.getSharedPreferenceEditor("shared_key_epping", Context.MODE_PRIVATE).putString("is_logged_in", "false").putString("member_id", "")
                                        .putString("is_approved_by_admin", "")
                                        .putString("member_email", "")
                                        .putString("member_mobile", "")
                                        .putString("member_name", "")
                                        .commit();

                                Intent intent = new Intent(cntx, MainActivity.class);
                                // If MainActivity is already in the task, the activities above it
                                // are finished, so back does not return to the member screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                cntx.startActivity(intent);

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        // An AlertDialog creates its buttons only when shown, so their text colour
                        // is set after show().
                        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.BLACK);
                        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.BLACK);
                    }

                }
            });
        }


    }

    /**
     * Holder for the header row; the image view is looked up but nothing is bound to it in this
     * adapter.
     */
    class HeaderViewHolderMember extends RecyclerView.ViewHolder {
        ImageView imgProfilePicture;

        public HeaderViewHolderMember(View itemView) {
            super(itemView);
            imgProfilePicture = (ImageView) itemView.findViewById(R.id.imgHeader);

        }
    }


}

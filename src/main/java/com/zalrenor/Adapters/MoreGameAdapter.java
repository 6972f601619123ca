/*
 * Shows a list of game coupons, one row per CouponsListModel with no header row, each with expiry
 * text, an image and a redeem button. Tapping redeem stores the row's log id in the static
 * MoreGames.log_id and the row index in del_pos, then asks for confirmation. Answering Yes starts
 * a barcode scan through the ZXing IntentIntegrator. The scan result goes to the hosting
 * activity's onActivityResult, not to this adapter, so the values stored before the dialog are set
 * up for that activity.
 */
package com.zalrenor.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.Activity.MoreGames;
import com.zalrenor.Models.CouponsListModel;
import com.zalrenor.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreGameAdapter extends RecyclerView.Adapter<MoreGameAdapter.MyViewHolder> {
private List<CouponsListModel> couponList;
    Context cntx;
    /**
     * Index of the coupon most recently chosen for redemption; each redeem tap overwrites it.
     */
    int del_pos;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button btnRedeem;
        public ImageView imgCoupon;
        TextView txtExpireIn;

        public MyViewHolder(View view) {
            super(view);
            btnRedeem = (Button) view.findViewById(R.id.btnRedeem);
            imgCoupon = (ImageView) view.findViewById(R.id.imgCoupon);
            txtExpireIn = (TextView) view.findViewById(R.id.txtExpireIn);


            btnRedeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both values are written before the dialog appears, so they already hold the
                    // tapped row even if the user then answers No.
                    MoreGames.log_id =  couponList.get(getPosition()).getLogID();
                    del_pos = getPosition();

                    final AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
                    builder.setTitle(R.string.app_name);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setMessage("Are you sure you want to redeem the coupon?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    scanNow();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                    // Dialog buttons only exist once show() has run, which is why their text
                    // colour is set after the dialog is displayed.
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(Color.BLACK);
                    alert.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(Color.BLACK);

                }
            });
        }

        public void scanNow() {
            // The context must be an Activity, because the scan is started for a result through
            // it; any other context makes this cast throw.
            IntentIntegrator integrator = new IntentIntegrator((Activity) cntx);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan a QR Code");
            integrator.setCameraId(0);  // Use a specific camera of the device
            integrator.initiateScan();

        }
    }

    public MoreGameAdapter(List<CouponsListModel> couponList, Context cntx) {
        this.cntx = cntx;
        this.couponList = couponList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_game_coupons, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // There is no header row here, so the adapter position is the list index directly.
        final CouponsListModel coupon = couponList.get(position);

        holder.txtExpireIn.setText("Expires on " + coupon.getExpiryDate());

        // First tries to load the coupon image from Picasso's cache only (OFFLINE policy). If that
        // fails, onError loads it again with the normal policy, showing the top bar image while
        // loading and if that load fails too.
        Picasso.with(cntx)
                .load(Uri.parse(coupon.getWinImage()))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.imgCoupon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(cntx)
                                .load(Uri.parse(coupon.getWinImage()))
                                .placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgCoupon);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Exactly one row per coupon.
        return couponList.size();
    }
}

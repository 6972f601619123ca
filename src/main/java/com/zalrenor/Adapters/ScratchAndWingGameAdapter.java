/*
 * Shows a list of coupons, each row with an expiry line, a coupon image and a redeem button.
 * Tapping redeem first records the row's log id in the static MoreGames.log_id and its position in
 * the adapter field del_pos. It then asks for confirmation, and only "Yes" starts a barcode scan.
 * The scan is started from the Activity behind cntx, which is where the scan result is returned.
 * Images are tried from Picasso's cache first and fetched from the network only if that fails.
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

public class ScratchAndWingGameAdapter extends RecyclerView.Adapter<ScratchAndWingGameAdapter.MyViewHolder> {

    /**
     * Stored as passed in; rows read it by position both when binding and when clicked.
     */
    private List<CouponsListModel> couponList;
    /**
     * Used for the dialog and for Picasso, and cast to Activity in scanNow, so it must be an
     * Activity.
     */
    Context cntx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button btnRedeem;
        public ImageView imgCoupon;
        TextView txtExpireIn;


        public MyViewHolder(View view) {
            super(view);
            btnRedeem = (Button) view.findViewById(R.id.btnRedeem);
            imgCoupon = (ImageView) view.findViewById(R.id.imgCoupon);
            txtExpireIn = (TextView) view.findViewById(R.id.txtExpireIn);

            // The listener is attached once per holder. It reads getPosition() at click time, so a
            // recycled holder still acts on the row it currently shows.
            btnRedeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Written before the dialog appears, so the static value is already
                        // updated even if the user then taps "No".
                        MoreGames.log_id = couponList.get(getPosition()).getLogID();
                        del_pos = getPosition();
                    AlertDialog.Builder builder = new AlertDialog.Builder(cntx);

                    builder.setTitle(R.string.app_name);
                    builder.setIcon(R.mipmap.ic_launcher);
                    // With setCancelable(false), back or an outside tap does not dismiss the
                    // dialog; only "Yes" or "No" close it.
                    builder.setMessage("Are you sure you want to redeem the coupon?").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    scanNow();

                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // Both buttons only get black text, which must be done after show() because
                    // the buttons exist only then.
                    Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(Color.BLACK);
                    Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);

                    positiveButton.setTextColor(Color.BLACK);

                }
            });
        }

        /**
         * Throws ClassCastException if cntx is not an Activity. IntentIntegrator opens the scanner
         * screen and returns the result to that Activity's onActivityResult.
         */
        public void scanNow() {
            IntentIntegrator integrator = new IntentIntegrator((Activity) cntx);
            // Accepts every barcode format, not just QR, even though the prompt mentions QR.
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan a QR Code");
            integrator.setCameraId(0);  // Use a specific camera of the device
            integrator.initiateScan();
        }
    }
    /**
     * One field shared by all holders; it holds the position of the last redeem tap.
     */
    int del_pos;

    public ScratchAndWingGameAdapter(List<CouponsListModel> couponList,Context cntx) {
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
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Held final so the error callback can reload the same coupon's image.
        final CouponsListModel coupon = couponList.get(position);
        holder.txtExpireIn.setText("Expires on " + coupon.getExpiryDate());
        // NetworkPolicy.OFFLINE limits this first request to cached copies. On a cache miss,
        // onError repeats the load with network allowed, shows top_bar_image while waiting, and
        // shows it again if that load also fails.
        Picasso.with(cntx).load(Uri.parse(coupon.getWinImage())).networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.imgCoupon, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        Picasso.with(cntx).load(Uri.parse(coupon.getWinImage())).placeholder(R.drawable.top_bar_image)
                                .error(R.drawable.top_bar_image)
                                .into(holder.imgCoupon);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size with no extra rows, so an empty list shows nothing.
        return couponList.size();
    }
}

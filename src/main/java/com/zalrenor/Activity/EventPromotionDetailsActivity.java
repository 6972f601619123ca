/*
 * Shows one item passed entirely through the intent extras, with no server call; the toolbar has a
 * title only when the caller passes a title extra, since the default here is empty.
 */
package com.zalrenor.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenor.R;
import com.squareup.picasso.Picasso;

/**
 * One event, promotion or news item, all of it from the caller's extras: title, date, time,
 * image and description.
 */
public class EventPromotionDetailsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.event_promotion_details, "");

        ((TextView) findViewById(R.id.txtDate)).setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.txtTime)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.txtItemDescription)).setText(Html.fromHtml(getIntent().getStringExtra("description")));

        String image = getIntent().getStringExtra("image");
        // A missing or empty image extra skips loading and leaves imgHeader as laid out; otherwise
        // top_bar_image shows while loading and if loading fails.
        if (image != null && !image.isEmpty()) {
            Picasso.with(this).load(Uri.parse(image)).placeholder(R.drawable.top_bar_image)
                    .error(R.drawable.top_bar_image).into((ImageView) findViewById(R.id.imgHeader));
        }
    }
}

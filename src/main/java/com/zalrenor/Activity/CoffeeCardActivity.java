package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * The coffee card: the first commit gives it no content, only its title.
 */
public class CoffeeCardActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "COFFEE CARD");
    }
}

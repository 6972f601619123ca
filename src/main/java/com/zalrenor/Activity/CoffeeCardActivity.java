/*
 * Shows the shared list layout under a toolbar titled COFFEE CARD, or the caller's title extra;
 * nothing fills the list.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * The coffee card: its title only.
 */
public class CoffeeCardActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "COFFEE CARD");
    }
}

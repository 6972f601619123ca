/*
 * Shows the shared list layout under a toolbar titled FUNCTIONS, or the caller's title extra, with
 * nothing loaded into it.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * Functions: their title only.
 */
public class FunctionsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "FUNCTIONS");
    }
}

/*
 * Shows the shared list layout under a toolbar titled MEMBER PAGES, or the caller's title extra,
 * and loads nothing into it.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * The member pages: their title only.
 */
public class MembersAreaActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "MEMBER PAGES");
    }
}

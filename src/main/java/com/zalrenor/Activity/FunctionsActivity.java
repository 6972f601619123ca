package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * Functions: the first commit gives them no content, only the title.
 */
public class FunctionsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "FUNCTIONS");
    }
}

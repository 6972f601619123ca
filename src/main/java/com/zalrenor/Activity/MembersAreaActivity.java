package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * The member pages: the first commit gives them no content, only the title.
 */
public class MembersAreaActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "MEMBER PAGES");
    }
}

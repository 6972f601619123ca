package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.R;

/**
 * The members' wine / beer card: its title only.
 */
public class BeerWineActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list layout stays empty here, since nothing is posted or shown.
        initToolbar(R.layout.more_activity, "WINE / BEER CARD");
    }
}

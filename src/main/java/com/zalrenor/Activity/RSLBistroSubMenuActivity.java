/*
 * Shows one bistro menu's dishes from the intent extras, with no server call, through
 * BistoSubMenuAdapter.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.Adapters.BistoSubMenuAdapter;
import com.zalrenor.Models.AboutRestaurantModel;
import com.zalrenor.Models.BistroSubMenu;
import com.zalrenor.R;

import java.util.ArrayList;

/**
 * One bistro menu's dishes, handed over by the bistro screen.
 */
public class RSLBistroSubMenuActivity extends ToolbarActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "BISTRO");

        ArrayList<BistroSubMenu> subMenu = (ArrayList<BistroSubMenu>) getIntent().getSerializableExtra("subMenu");
        // Only the image is set on this about model, from the about_header_image extra; its other
        // fields keep their defaults.
        AboutRestaurantModel about = new AboutRestaurantModel();
        about.setAboutImage(getIntent().getStringExtra("about_header_image"));

        // The header_image and description extras go to the adapter as they arrive, even if
        // absent.
        showList(R.id.recycler_view, new BistoSubMenuAdapter(subMenu, about, getIntent().getStringExtra("header_image"),
                getIntent().getStringExtra("description"), this));
    }
}

package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.Adapters.MembershipAdapter;
import com.zalrenor.Models.MoreSubPages;
import com.zalrenor.R;

import java.util.ArrayList;

/**
 * A More page: its header image, its sub pages and, with a phone number, a call-us footer, all
 * from the extras that the More list hands over.
 */
public class GenericMorePagesActivity extends ToolbarActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's "title" extra, if present, wins over page_title.
        initToolbar(R.layout.more_activity, getIntent().getStringExtra("page_title"));

        // Unchecked cast: the More list must put an ArrayList of MoreSubPages under sub_pages.
        ArrayList<MoreSubPages> subPages = (ArrayList<MoreSubPages>) getIntent().getSerializableExtra("sub_pages");
        showList(R.id.recycler_view, new MembershipAdapter(subPages, getIntent().getStringExtra("header_image"),
                getIntent().getStringExtra("phone_no"), this));
    }
}

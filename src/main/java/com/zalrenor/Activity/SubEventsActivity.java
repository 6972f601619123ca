package com.zalrenor.Activity;

import android.os.Bundle;

import com.zalrenor.Adapters.SubEventsAdapter;
import com.zalrenor.Models.ListOfEventPromotionsModel;
import com.zalrenor.R;

import java.util.ArrayList;

/**
 * The events of an event group, handed over by What's On in the "subEvents" extra.
 */
public class SubEventsActivity extends ToolbarActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.event_promotions_activity, "EVENTS");

        // Unchecked cast: the caller must put an ArrayList of ListOfEventPromotionsModel under
        // subEvents.
        ArrayList<ListOfEventPromotionsModel> subEvents = (ArrayList<ListOfEventPromotionsModel>) getIntent().getSerializableExtra("subEvents");
        showList(R.id.recycler_view, new SubEventsAdapter(subEvents, this));
    }
}

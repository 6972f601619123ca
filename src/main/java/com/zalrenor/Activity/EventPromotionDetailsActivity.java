package com.zalrenor.Activity;

public class EventPromotionDetailsActivity extends ToolbarActivity {
}

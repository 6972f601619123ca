package com.zalrenor.Activity;

public class SubEventsActivity extends ToolbarActivity {
}

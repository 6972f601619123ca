package com.zalrenor.Activity;

public class LatestNewsAndNotificationsActivity extends ToolbarActivity {
}

package com.zalrenor.Activity;

public class DirectionActivity extends ToolbarActivity {
}

package com.zalrenor.Activity;

public class FunctionsActivity extends ToolbarActivity {
}

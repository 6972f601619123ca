package com.zalrenor.Activity;

public class CoffeeCardActivity extends ToolbarActivity {
}

package com.zalrenor.Activity;

public class BeerWineActivity extends ToolbarActivity {
}

package com.zalrenor.Activity;

public class RSLBistroSubMenuActivity extends ToolbarActivity {
}

package com.zalrenor.Activity;

public class RSLBistroActivity extends ToolbarActivity {
}

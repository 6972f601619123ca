package com.zalrenor.Activity;

public class ContactUsActivity extends ToolbarActivity {
}

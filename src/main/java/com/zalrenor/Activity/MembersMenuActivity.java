package com.zalrenor.Activity;

public class MembersMenuActivity extends ToolbarActivity {
}

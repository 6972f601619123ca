package com.zalrenor.Activity;

public class MembersAreaActivity extends ToolbarActivity {
}

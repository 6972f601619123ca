package com.zalrenor.Activity;

public class LogintoMemberZoneActivity extends ToolbarActivity {
}

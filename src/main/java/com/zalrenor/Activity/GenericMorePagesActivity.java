package com.zalrenor.Activity;

public class GenericMorePagesActivity extends ToolbarActivity {
}

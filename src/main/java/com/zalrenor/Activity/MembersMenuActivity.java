/*
 * Shows the logged-in member's menu: posts the member_id stored at login to /AllMemberMenuList and
 * reads the answer with MainActivity.readMenu into rows for MembersMenuAdapter.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.zalrenor.Adapters.MembersMenuAdapter;
import com.zalrenor.Models.MenuModel;
import com.zalrenor.R;
import com.zalrenor.ZalreNorApp;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The logged-in member's menu from the server.
 */
public class MembersMenuActivity extends ToolbarActivity {
    ArrayList<MenuModel> memberMenuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "MEMBER ZONE");

        HashMap<String, String> params = new HashMap<>();
        // Without a stored login, the default empty string is sent as the member.
        params.put("member", ZalreNorApp.getSharedPreference("shared_key_epping", MODE_PRIVATE).getString("member_id", ""));
        post("/AllMemberMenuList", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Shares the main menu's parsing, so both answers need the same Payload row
                    // keys; a failed parse leaves the list unshown.
                    MainActivity.readMenu(response, memberMenuList);
                    showList(R.id.recycler_view, new MembersMenuAdapter(memberMenuList, MembersMenuActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

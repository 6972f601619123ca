/*
 * Sends the typed member number and password, with the device's Android ID, to /MemberLogin when
 * Login is tapped. A Response of 1 stores the member's details in the shared_key_epping
 * preferences that the members menu later reads, then opens that menu if the member is approved.
 * Every other outcome shows the server's Message as a toast.
 */
package com.zalrenor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalrenor.R;
import com.zalrenor.ZalreNorApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Logs a member in: stores the member's login, then opens the members menu once the club has
 * approved the member.
 */
public class LogintoMemberZoneActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.login_activity, "MEMBER ZONE");

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("MemberNo", ((EditText) findViewById(R.id.edtMemberNo)).getText().toString());
                params.put("Password", ((EditText) findViewById(R.id.edtPassword)).getText().toString());
                params.put("device", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                post("/MemberLogin", params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Response is compared as a string, so only the exact text 1 counts as
                            // success.
                            if (obj.getString("Response").equals("1")) {
                                JSONObject member = obj.getJSONObject("Payload");
                                // commit writes synchronously, so member_id is stored before
                                // MembersMenuActivity reads it to build its request.
                                ZalreNorApp.getSharedPreferenceEditor("shared_key_epping", MODE_PRIVATE).putString("is_logged_in", "true")
                                        .putString("member_id", member.getString("MemberID"))
                                        .putString("is_approved_by_admin", member.getString("IsApprovedByAdmin"))
                                        .putString("member_email", member.getString("Email"))
                                        .putString("member_mobile", member.getString("Mobile"))
                                        .putString("member_name", member.getString("Name"))
                                        .commit();
                                // An accepted but unapproved member keeps the stored login yet
                                // stays on this screen and sees the Message toast.
                                if (member.getString("IsApprovedByAdmin").equals("1")) {
                                    startActivity(new Intent(LogintoMemberZoneActivity.this, MembersMenuActivity.class));
                                    // finish drops the login screen, so going back from the
                                    // members menu skips it; the return then skips the toast.
                                    finish();
                                    return;
                                }
                            }
                            Toast.makeText(LogintoMemberZoneActivity.this, obj.getString("Message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}

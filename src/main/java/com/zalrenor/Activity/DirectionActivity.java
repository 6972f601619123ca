/*
 * Fetches the same /ContactUs record as the contact screen but keeps only the address and
 * coordinates. The address is shown with its HTML markup rendered, and the GET DIRECTIONS button
 * is wired only once the response has arrived, so before that a tap does nothing.
 */
package com.zalrenor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.zalrenor.Models.ContactUsModel;
import com.zalrenor.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The club's address; GET DIRECTIONS hands its coordinates to the device's maps app.
 */
public class DirectionActivity extends ToolbarActivity {
    ContactUsModel contact = new ContactUsModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.direction_activity, "DIRECTIONS");

        post("/ContactUs", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response).getJSONObject("Payload");
                    contact.setAddress(obj.getString("Address"));
                    contact.setLatitude(obj.getString("Latitude"));
                    contact.setLongitude(obj.getString("Longitude"));

                    ((TextView) findViewById(R.id.txtAddress)).setText(Html.fromHtml(contact.getAddress()));
                    ((Button) findViewById(R.id.btnGetDirections)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The coordinates stay strings in the model and are parsed only when
                            // the button is pressed.
                            double latitude = Double.parseDouble(contact.getLatitude());
                            double longitude = Double.parseDouble(contact.getLongitude());
                            // Builds a geo URI from the parsed numbers, e.g. latitude -33.87 and
                            // longitude 151.21 give geo:-33.87,151.21, and opens it with a view
                            // intent.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude)));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

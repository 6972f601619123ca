/*
 * Gives each screen that extends it a shared setup: initToolbar lays out the screen and toolbar
 * and creates the wait dialog, post sends a form request through the app's Volley queue while that
 * dialog shows, and showList attaches an adapter to a vertical list. initToolbar must run before
 * post, since post shows the dialog that initToolbar creates. Both the toolbar's up arrow and the
 * menu's home button go back.
 */
package com.zalrenor.Activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;
import com.zalrenor.ZalreNorApp;

import java.util.Map;

/**
 * The toolbar, home/back and "Please wait..." dialog that every screen beside the first three
 * sets up the same way.
 */
public class ToolbarActivity extends AppCompatActivity {
    /**
     * Created in initToolbar and shared by all of this screen's requests; the user cannot cancel
     * it.
     */
    ProgressDialog pDialog;

    /**
     * Sets the layout, whose toolbar is toolbar_actionbar, and shows the caller's "title" extra,
     * or defaultTitle when the caller passes none.
     */
    void initToolbar(int layout, String defaultTitle) {
        // The content view must be set before the toolbar is looked up in it.
        setContentView(layout);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        // Registering the toolbar first makes the following getSupportActionBar calls act on it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the action bar's own title so that only the toolbar_title view shows text.
        setTitle("");
        if (getIntent().hasExtra("title")) {
            mTitle.setText(getIntent().getStringExtra("title"));
        } else {
            mTitle.setText(defaultTitle);
        }

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
    }

    /**
     * Posts the params with the token to the server's endpoint while the dialog shows, and hands
     * the answer to the listener; with no network it only shows the toast.
     */
    void post(String endpoint, final Map<String, String> params, final Response.Listener<String> listener) {
        if (!Utils.isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Available", Toast.LENGTH_SHORT).show();
            return;
        }
        showpDialog();
        // The token goes into the caller's map itself, and as the last put it replaces any token
        // key the caller set.
        params.put("token", ZalreNorApp.getKeys());
        // The endpoint carries its own leading slash and is appended directly to getServerURL(),
        // e.g. /ContactUs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ZalreNorApp.getServerURL() + endpoint,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        // The dialog is hidden before the listener runs, so a listener that throws
                        // still leaves no dialog up.
                        hidepDialog();
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
                // Errors are only logged; the caller's listener is not called, so the screen stays
                // as it was.
                hidepDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form-encoded POST body.
                return params;
            }
        };
        ZalreNorApp.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Sets the adapter on the layout's list with the given id.
     */
    RecyclerView showList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.btnHome:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.right_home_button_menu, menu);
        return true;
    }

    /**
     * These checks let overlapping requests share one dialog without showing it twice or
     * dismissing it when already hidden.
     */
    void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}

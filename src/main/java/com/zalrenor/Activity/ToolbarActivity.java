package com.zalrenor.Activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zalrenor.R;

/**
 * The toolbar, home/back and "Please wait..." dialog that every screen beside the first three
 * sets up the same way.
 */
public class ToolbarActivity extends AppCompatActivity {
    ProgressDialog pDialog;

    /**
     * Sets the layout, whose toolbar is toolbar_actionbar, and shows the caller's "title" extra,
     * or defaultTitle when the caller passes none.
     */
    void initToolbar(int layout, String defaultTitle) {
        setContentView(layout);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}

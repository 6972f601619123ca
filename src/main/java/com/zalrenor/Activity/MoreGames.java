/*
 * Shows a game web page and a list of the member's game coupons on one screen, with two header
 * buttons that switch between the coupon panel and the game panel. On creation it starts a
 * repeating timer that reloads the coupon list every 7 seconds. It also asks the server once for
 * the game page and loads it into a JavaScript-enabled WebView. A scan result that comes back to
 * the screen is posted to the server and then triggers an immediate coupon reload. Both reloads
 * fill one list that the adapter also holds, and the timer is stopped on pause and rebuilt on
 * resume.
 */
package com.zalrenor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalrenor.Adapters.MoreGameAdapter;
import com.zalrenor.ZalreNorApp;
import com.zalrenor.Models.CouponsListModel;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two progress dialogs are in play: pd follows the WebView page loads, while pDialog covers the
 * page-URL and scan requests.
 */
public class MoreGames extends AppCompatActivity {

    private Toolbar mToolbar;
    WebView mWebview;
    private ProgressDialog pDialog;
    ProgressDialog pd;
    TextView txtNoCoupons;
    private RecyclerView recyclerView;
    MoreGameAdapter mAdapter;
    /**
     * Full game URL from the GetGamePages payload; only its part before the first question mark is
     * loaded.
     */
    String url_with_login = "";
    /**
     * Image URL taken from the payload's WithLogin field and shown in the header ImageView.
     */
    String header_image = "";
    String bal_points = "";
    /**
     * Set once in initWidget and sent with every coupon request and scan.
     */
    String device_id;
    TextView btnCoupons;
    TextView btnGame;
    RelativeLayout llCoupons;
    LinearLayout llGame;
    /**
     * Sent as LogID with each scanned code; nothing in this class assigns it, so it stays empty
     * unless set from outside.
     */
    public static String log_id = "";
    ImageView imgHeader;
    /**
     * Created with the activity, so the first onResume finds it non-null and adds no second
     * schedule.
     */
    Timer timer = new Timer();
    /**
     * Kept in a field so onResume can run its body from a fresh timer after a pause.
     */
    TimerTask doAsynchronousTask;

    /**
     * The adapter holds this same list object, so getGameCoupons changes it in place and then
     * notifies the adapter instead of passing in a new list.
     */
    ArrayList<CouponsListModel> couponList = new ArrayList<CouponsListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_and_win_game);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanks the default action bar title so only the custom toolbar TextView shows a title.
        setTitle("");
        mTitle.setText("PICK A POPPY");
        initWidget();
    }

    private void initWidget() {
        // The platform's per-device identifier, read once and reused as the device parameter.
        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter gets couponList itself, which is empty until the first refresh replies.
        mAdapter = new MoreGameAdapter(couponList, MoreGames.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MoreGames.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        txtNoCoupons = (TextView) findViewById(R.id.txtNoCoupons);

        btnCoupons = (TextView) findViewById(R.id.btnCoupons);
        btnGame = (TextView) findViewById(R.id.btnGame);
        llCoupons = (RelativeLayout) findViewById(R.id.llCoupons);
        imgHeader = (ImageView) findViewById(R.id.imgHeader);
        llGame = (LinearLayout) findViewById(R.id.llGame);

        // The two buttons act as tabs: each shows its own panel and hides the other, and neither
        // reloads data.
        btnCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llCoupons.setVisibility(View.VISIBLE);
                llGame.setVisibility(View.GONE);
            }
        });

        btnGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llCoupons.setVisibility(View.GONE);
                llGame.setVisibility(View.VISIBLE);
            }
        });

        // This dialog is shown at once and then reused by the WebView client, which shows it again
        // on each page start and dismisses it on each page finish; when no page is loaded,
        // getGameUrl dismisses it.
        pd = ProgressDialog.show(MoreGames.this, "", "Loading Please wait...", true);

        mWebview = (WebView) findViewById(R.id.webview);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);

        pDialog = new ProgressDialog(MoreGames.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        // Created on the main thread, so the posted runnables run there; TimerTask.run executes on
        // the Timer's own background thread, where the views could not be touched.
        final Handler handler = new Handler();

        // Refresh the coupon list every 7 seconds
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick only posts work to the main thread, one second later, so the first
                // load comes about 1 s after start and then one every 7 s.
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // Any exception in a refresh is swallowed so one bad tick does not stop
                        // the later ones.
                        try {
                            getGameCoupons();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        };
        // A zero delay and a 7000 ms period make the first tick fire at once.
        timer.schedule(doAsynchronousTask, 0, 7000);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only a toast is shown here; pd is still dismissed by onPageFinished, which the
                // WebView calls after an error too.
                Toast.makeText(MoreGames.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pd.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pd.dismiss();
            }
        });
        // Started after the WebView client is set, so the first page load already drives pd.
        getGameUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null when the result is not from the barcode scanner, so
        // other results are ignored. The contents are null when the scan was cancelled, and then
        // no coupon is read.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getContents() != null) {
            readCoupon(scanResult.getContents());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("resume", "resume");
        // A pause cancelled the timer; a new one takes up the same refresh, as a task can be
        // scheduled only once.
        if (timer == null) {
            // A new Timer is needed because the cancelled one rejects new tasks.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Calling run directly reuses the same handler post, so resumed refreshes also
                    // reach the main thread one second after each tick.
                    doAsynchronousTask.run();
                }
            }, 0, 7000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("onrestart", "onrestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("pause", "pause");
        // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared for
        // onResume to start a new one; the null check keeps a second pause from cancelling twice.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the up arrow and the menu's home button leave the screen the same way.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posts the token to GetGamePages, shows the header image, and loads the game page with the
     * token, device and member in its query. Every path that loads no page dismisses pd: the
     * failure status, a parse error, a network error and no connection.
     */
    public void getGameUrl() {
        if (Utils.isNetworkAvailable()) {
            // Falls back to an empty member id when none is stored; the empty value is still sent.
            final String member_id = ZalreNorApp.getSharedPreference("shared_key_epping", MODE_PRIVATE).getString("member_id", "");

            // pDialog runs alongside pd here; pd was shown in initWidget just before this call.
            showpDialog();

            String endPoint = "/GetGamePages";

            String url = ZalreNorApp.getServerURL() + endPoint;

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    hidepDialog();
                    Log.d("Response", response);


                    try {
                        JSONObject mJsonObj = new JSONObject(response);
                        String status = mJsonObj.getString("Response");

                        // Success is the string "1", compared case-insensitively; any other value
                        // is shown through the reply's Message field.
                        if (status.equalsIgnoreCase("1")) {

                            JSONObject respobj = mJsonObj.getJSONObject("Payload");
                            url_with_login = respobj.getString("UrlWithLogin");

                            header_image = respobj.getString("WithLogin");
                            if (header_image != null && !header_image.isEmpty()) {
                                // The first try reads only Picasso's cache; on a cache miss
                                // onError loads the same URL from the network, showing
                                // top_bar_image while it waits or if that load fails too.
                                Picasso.with(MoreGames.this).load(Uri.parse(header_image)).networkPolicy(NetworkPolicy.OFFLINE)
                                        .into(imgHeader, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(MoreGames.this).load(Uri.parse(header_image)).placeholder(R.drawable.top_bar_image)
                                                        .error(R.drawable.top_bar_image).into(imgHeader);
                                            }

                                        });
                            }


                            // split takes a regular expression, so the question mark is escaped;
                            // parts[0] is everything before the first one. For example, game?x=1
                            // becomes game?token=K&device=D&member=M, where K, D and M are the app
                            // key, the device id and the member id; the server's own query is
                            // dropped.
                            String[] parts = url_with_login.split("\\?");
                            Log.i("fcm", device_id);
                            String loadurl = parts[0] + "?token=" + ZalreNorApp.getKeys() + "&device=" + device_id + "&member=" + member_id;
                            mWebview.loadUrl(loadurl);
                            Log.i("url", parts[0]);

                        } else {
                            // No page will load on this path, so onPageFinished will not dismiss
                            // pd.
                            pd.dismiss();
                            Toast.makeText(MoreGames.this, mJsonObj.getString("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        pd.dismiss();
                        e.printStackTrace();
                    }
                    // hidepDialog already ran at the top; the second call is harmless because it
                    // checks isShowing first.
                    hidepDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Error.Response", error.toString());
                    pd.dismiss();
                    hidepDialog();
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    // Volley sends this map as the form-encoded POST body.
                    map.put("token", ZalreNorApp.getKeys());
                    return map;
                }
            };

            ZalreNorApp.getInstance().addToRequestQueue(strReq);
        } else {
            pd.dismiss();
            Toast.makeText(MoreGames.this, "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every timer tick and again after each scan, so it shows no progress dialog and only
     * logs network errors.
     */
    public void getGameCoupons() {
        // Read on each call, so a stored member id that changes is used from the next refresh on.
        final String member_id = ZalreNorApp.getSharedPreference("shared_key_epping", MODE_PRIVATE).getString("member_id", "");

        if (Utils.isNetworkAvailable()) {

            String endPoint = "/GetGameCouponsNew";

            String url = ZalreNorApp.getServerURL() + endPoint;
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("Response", response);


                    try {
                        JSONObject mJsonObj = new JSONObject(response);
                        String status = mJsonObj.getString("Response");

                        if (status.equalsIgnoreCase("1")) {

                            JSONArray respobj = mJsonObj.getJSONArray("Payload");
                            // The coupons are read into a list of their own and replace the shown
                            // ones only when all are read, so a failed, non-success or partly
                            // unreadable reply leaves the last shown coupons in place.
                            ArrayList<CouponsListModel> coupons = new ArrayList<CouponsListModel>();
                            for (int i = 0; i < respobj.length(); i++) {

                                JSONObject jObject = respobj.getJSONObject(i);
                                CouponsListModel couponsListModel = new CouponsListModel();
                                couponsListModel.setDeviceToken(jObject.getString("DeviceToken"));
                                couponsListModel.setGameID(jObject.getString("GameID"));
                                couponsListModel.setGameType(jObject.getString("GameType"));
                                couponsListModel.setLogID(jObject.getString("LogID"));
                                couponsListModel.setMemberID(jObject.getString("MemberID"));
                                couponsListModel.setWinPoint(jObject.getString("WinPoint"));
                                couponsListModel.setActionPoint(jObject.getString("ActionPoint"));
                                couponsListModel.setBalPoint(jObject.getString("BalPoint"));
                                couponsListModel.setStatus(jObject.getString("Status"));
                                couponsListModel.setLastPlayedDate(jObject.getString("LastPlayedDate"));
                                couponsListModel.setCompanyID(jObject.getString("CompanyID"));
                                couponsListModel.setWinImage(jObject.getString("WinImage"));
                                couponsListModel.setIsUsed(jObject.getString("isUsed"));
                                couponsListModel.setExpiryDate(jObject.getString("ExpiryDate"));

                                coupons.add(couponsListModel);
                            }
                            couponList.clear();
                            couponList.addAll(coupons);

                            // The empty-list notice follows the list size only after a successful
                            // reply; before the first reply it keeps its layout visibility.
                            if (couponList.isEmpty()) {
                                txtNoCoupons.setVisibility(View.VISIBLE);
                            } else {
                                txtNoCoupons.setVisibility(View.GONE);
                            }

                            // The tab label carries the count, e.g. three coupons give COUPONS
                            // (3).
                            btnCoupons.setText("COUPONS (" + couponList.size() + ")");

                            // Needed because couponList was changed in place; without it the
                            // RecyclerView keeps drawing the old rows.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success reply shows its message on each tick, so it reappears
                            // every 7 s while the server keeps sending it.
                            Toast.makeText(MoreGames.this, mJsonObj.getString("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed refresh only logs, leaving the list and label as they were; the
                    // next tick tries again.
                    Log.d("Error.Response", error.toString());
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Log.i("device", device_id);
                    Log.i("member", member_id);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("token", ZalreNorApp.getKeys());
                    map.put("device", device_id);
                    map.put("member", member_id);
                    return map;
                }
            };

            ZalreNorApp.getInstance().addToRequestQueue(strReq);
        } else {
            Toast.makeText(MoreGames.this, "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one scanned code with the token, device, member and log_id to ReadGameCouponsNew, then
     * reloads the coupons. No connection shows a toast and sends nothing.
     */
    private void readCoupon(final String qr_value) {
        if (Utils.isNetworkAvailable()) {
            final String member_id = ZalreNorApp.getSharedPreference("shared_key_epping", MODE_PRIVATE).getString("member_id", "");

            showpDialog();

            String endPoint = "/ReadGameCouponsNew";

            String url = ZalreNorApp.getServerURL() + endPoint;

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onResponse(String response) {
                    Log.d("Response", response);

                    try {
                        // Parsed only to check the reply is JSON; its content and status are not
                        // read, so any JSON reply triggers the reload.
                        new JSONObject(response);

                        // Reloads at once instead of waiting up to 7 s for the timer, so the
                        // screen reflects the scan sooner.
                        getGameCoupons();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after both a parse and a JSON error, so pDialog closes either way.
                    hidepDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Error.Response", error.toString());
                    hidepDialog();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Log.i("device", device_id);
                    Log.i("member", member_id);
                    Log.i("QRValue", qr_value);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("token", ZalreNorApp.getKeys());
                    map.put("device", device_id);
                    map.put("member", member_id);
                    map.put("QRValue", qr_value);
                    // Sent as it stands, even when still empty.
                    map.put("LogID", log_id);
                    return map;
                }
            };

            ZalreNorApp.getInstance().addToRequestQueue(strReq);
        } else {
            Toast.makeText(MoreGames.this, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The isShowing guards let the request methods call show and hide more than once without
     * stacking or failing on an already closed dialog.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}

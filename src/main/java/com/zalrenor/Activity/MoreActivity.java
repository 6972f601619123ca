/*
 * Loads a list of menu pages for the "more" screen and shows them in a RecyclerView through
 * MoreMenuListAdapter, with a banner image passed in beside the list. When the network is up it
 * POSTs to the server's AllMorePageList endpoint, parses the reply into MoreListModel entries,
 * each holding its MoreSubPages, and caches the raw reply in a private file. When the network is
 * down it parses that cached file the same way. The calls must run in order: onCreate sets the
 * layout and toolbar, then initWidget builds the progress dialog before getMoreMenuList uses it.
 */
package com.zalrenor.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalrenor.Adapters.MoreMenuListAdapter;
import com.zalrenor.ZalreNorApp;
import com.zalrenor.Models.MoreListModel;
import com.zalrenor.Models.MoreSubPages;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both load paths fill menuList and header_image, then build a new adapter from them, so the two
 * fields always describe the list on screen.
 */
public class MoreActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerView;

    MoreMenuListAdapter mAdapter;
    private ProgressDialog pDialog;
    /**
     * The same list instance is reused and cleared before each parse, so a reload replaces entries
     * instead of adding duplicates.
     */
    ArrayList<MoreListModel> menuList=new ArrayList<>();
    /**
     * Filled from banner.BannerImage in the response and handed to the adapter's constructor
     * together with the list.
     */
    String header_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity);


        mToolbar=(Toolbar)findViewById(R.id.toolbar_actionbar);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanking the default title leaves the custom toolbar_title TextView as the only title
        // shown.
        setTitle("");

        // A caller can pass a "title" extra to override the default heading "MORE".
        if(getIntent().hasExtra("title")){
            mTitle.setText(getIntent().getStringExtra("title"));
        }else {
            mTitle.setText("MORE");
        }
        // This runs after setContentView because the load ends in findViewById for the recycler
        // view.
        initWidget();
    }

    public void initWidget(){
        // The dialog must exist before getMoreMenuList, because showpDialog and hidepDialog
        // dereference pDialog without a null check.
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it while the request is pending; only the
        // response or error listener closes it.
        pDialog.setCancelable(false);

        getMoreMenuList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks
        int id = item.getItemId();
        // The toolbar up arrow and the menu's btnHome both do the same thing: go back, the same as
        // the system back button.
        switch (id) {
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
        // Inflating this menu supplies the btnHome item that onOptionsItemSelected handles, and
        // returning true makes the menu show.
        getMenuInflater().inflate(R.menu.right_home_button_menu, menu);
        return true;
    }

    private void getMoreMenuList(){

        // The connectivity check chooses the branch. Only the network branch shows the progress
        // dialog, because the offline branch reads the file synchronously on this thread.
        if(Utils.isNetworkAvailable()) {
            showpDialog();

            String url_for_list = ZalreNorApp.getServerURL()+"/AllMorePageList";

            // The request is asynchronous. Volley calls the listeners back on the main thread, so
            // they can touch views and fields directly.
            StringRequest stringRequest_for_list = new StringRequest(Request.Method.POST, url_for_list,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Response", response);

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // The list is cleared only after the reply has parsed as a JSON
                                // object, so malformed text leaves the old entries in place.
                                menuList.clear();

                                // getJSONObject, getJSONArray and getString throw JSONException
                                // when a key is missing. Any absent field, in the banner or in any
                                // page or subpage, stops the parse at that point. The catch then
                                // skips both the cache write and the adapter setup.
                                JSONObject banner = jsonObject.getJSONObject("banner");
                                header_image = banner.getString("BannerImage");

                                Log.i("moer header_img",header_image);

                                JSONArray jsonArray_menu_list = jsonObject.getJSONArray("Payload");
                                // Each Payload element becomes one MoreListModel, kept in server
                                // order. All thirteen fields are copied as strings.
                                for (int i = 0; i < jsonArray_menu_list.length(); i++) {

                                    JSONObject obj = jsonArray_menu_list.getJSONObject(i);

                                    MoreListModel moreListModel=new MoreListModel();
                                    moreListModel.setPageID(obj.getString("PageID"));
                                    moreListModel.setPageIcon(obj.getString("PageIcon"));
                                    moreListModel.setPageLinkText(obj.getString("PageLinkText"));
                                    moreListModel.setPageTitle(obj.getString("PageTitle"));
                                    moreListModel.setPageContent(obj.getString("PageContent"));
                                    moreListModel.setIsLinkToOtherApp_Website(obj.getString("IsLinkToOtherApp_Website"));
                                    moreListModel.setApp_WebsiteLink(obj.getString("App_WebsiteLink"));
                                    moreListModel.setSequences(obj.getString("Sequences"));
                                    moreListModel.setStatus(obj.getString("Status"));
                                    moreListModel.setCompanyID(obj.getString("CompanyID"));
                                    moreListModel.setHeaderImage(obj.getString("HeaderImage"));
                                    moreListModel.setPhoneNo(obj.getString("PhoneNo"));
                                    moreListModel.setIsPhoneNo(obj.getString("IsPhoneNo"));

                                    // Every page must carry a subCustomPage array. An empty array
                                    // gives the page an empty MoreSubPages list.
                                    JSONArray jsonArray_subCustomePage = obj.getJSONArray("subCustomPage");

                                    ArrayList<MoreSubPages> moreSubPages=new ArrayList<>();
                                    for(int index=0;index<jsonArray_subCustomePage.length();index++){
                                        JSONObject object=jsonArray_subCustomePage.getJSONObject(index);

                                        MoreSubPages moreSubPage=new MoreSubPages();
                                        moreSubPage.setPageID(object.getString("PageID"));
                                        moreSubPage.setSubPageID(object.getString("SubPageID"));
                                        moreSubPage.setPageTitle(object.getString("PageTitle"));
                                        moreSubPage.setPageContent(object.getString("PageContent"));
                                        moreSubPage.setSequences(object.getString("Sequences"));
                                        moreSubPage.setStatus(object.getString("Status"));
                                        moreSubPage.setMode(object.getString("Mode"));

                                        moreSubPages.add(moreSubPage);
                                    }

                                    moreListModel.setMoreSubPages(moreSubPages);

                                    menuList.add(moreListModel);
                                }

                                // The raw response is cached once it has parsed, so the offline
                                // branch reads exactly what the server sent, and a reply that
                                // fails to parse leaves the last good copy.
                                writeToFile(response, "moremenu.txt");

                                // A new adapter and layout manager are attached each time a parse
                                // succeeds, rather than the old adapter being notified.
                                recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
                                mAdapter=new MoreMenuListAdapter(menuList,header_image,MoreActivity.this);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(MoreActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // This sits after the try/catch, so the dialog closes whether or not
                            // parsing succeeded.
                            hidepDialog();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Error.Response", error.toString());
                    // On a network or server error the dialog closes and nothing else changes. The
                    // list stays empty on first load and is not read from the cache.
                    hidepDialog();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", ZalreNorApp.getKeys());
                    params.put("Page","1");
                    params.put("DataDisplay","1000");

                    return params;
                }
            };

            // Adding request to request queue
            ZalreNorApp.getInstance().addToRequestQueue(stringRequest_for_list);
        }else {
            // Offline path: if no cache has been written yet, readFromFile returns an empty
            // string. The JSONObject constructor then throws, the catch logs it, and no adapter is
            // attached.
            String moremenu_content=readFromFile("moremenu.txt");

            try {
                // This parse mirrors the online branch field for field, so a change to the
                // response format must be made in both places.
                JSONObject jsonObject = new JSONObject(moremenu_content);
                menuList.clear();

                JSONObject banner = jsonObject.getJSONObject("banner");
                header_image = banner.getString("BannerImage");

                Log.i("moer header_img",header_image);

                JSONArray jsonArray_menu_list = jsonObject.getJSONArray("Payload");
                for (int i = 0; i < jsonArray_menu_list.length(); i++) {

                    JSONObject obj = jsonArray_menu_list.getJSONObject(i);

                    MoreListModel moreListModel=new MoreListModel();
                    moreListModel.setPageID(obj.getString("PageID"));
                    moreListModel.setPageIcon(obj.getString("PageIcon"));
                    moreListModel.setPageLinkText(obj.getString("PageLinkText"));
                    moreListModel.setPageTitle(obj.getString("PageTitle"));
                    moreListModel.setPageContent(obj.getString("PageContent"));
                    moreListModel.setIsLinkToOtherApp_Website(obj.getString("IsLinkToOtherApp_Website"));
                    moreListModel.setApp_WebsiteLink(obj.getString("App_WebsiteLink"));
                    moreListModel.setSequences(obj.getString("Sequences"));
                    moreListModel.setStatus(obj.getString("Status"));
                    moreListModel.setCompanyID(obj.getString("CompanyID"));
                    moreListModel.setHeaderImage(obj.getString("HeaderImage"));
                    moreListModel.setPhoneNo(obj.getString("PhoneNo"));
                    moreListModel.setIsPhoneNo(obj.getString("IsPhoneNo"));

                    JSONArray jsonArray_subCustomePage = obj.getJSONArray("subCustomPage");

                    ArrayList<MoreSubPages> moreSubPages=new ArrayList<>();
                    for(int index=0;index<jsonArray_subCustomePage.length();index++){
                        JSONObject object=jsonArray_subCustomePage.getJSONObject(index);

                        MoreSubPages moreSubPage=new MoreSubPages();
                        moreSubPage.setPageID(object.getString("PageID"));
                        moreSubPage.setSubPageID(object.getString("SubPageID"));
                        moreSubPage.setPageTitle(object.getString("PageTitle"));
                        moreSubPage.setPageContent(object.getString("PageContent"));
                        moreSubPage.setSequences(object.getString("Sequences"));
                        moreSubPage.setStatus(object.getString("Status"));
                        moreSubPage.setMode(object.getString("Mode"));

                        moreSubPages.add(moreSubPage);
                    }

                    moreListModel.setMoreSubPages(moreSubPages);

                    menuList.add(moreListModel);
                }

                // The adapter is built the same way as online, so cached and live data look the
                // same on screen.
                recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
                mAdapter=new MoreMenuListAdapter(menuList,header_image,MoreActivity.this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(MoreActivity.this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opening with MODE_PRIVATE replaces any earlier file of the same name, so the cache always
     * holds only the latest reply. Write and close IOExceptions are logged and ignored, leaving
     * the caller unaware of a failure.
     */
    private void writeToFile(String data,String filename) {
        try {
            OutputStreamWriter outputStreamWriter = null;
            try {
                outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, MODE_PRIVATE));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Returns the whole file as one string, or an empty string when the file is missing or cannot
     * be read. Both failure cases are only logged.
     */
    private String readFromFile(String filename) {

        String ret = "";

        try {
            InputStream inputStream = getApplicationContext().openFileInput(filename);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine strips line terminators and the lines are joined with nothing between
                // them. JSON whitespace between tokens is not needed, so a cached JSON reply still
                // parses.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                // Closing the InputStream also closes the reader chain built on it.
                inputStream.close();
                ret = stringBuilder.toString();
                Log.i("read from file ", ret);
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    /**
     * The isShowing guard lets this be called again while a request is still in flight without
     * stacking dialogs.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        // The guard makes dismissal harmless when the dialog was never shown, as in the offline
        // branch.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}

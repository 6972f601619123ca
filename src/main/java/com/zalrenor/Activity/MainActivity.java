/*
 * Builds the app's start menu. Online it posts to /AllMenuList, and each answer that parses is
 * both shown and saved to the private file mainmenu.txt; offline it reads that file instead and
 * parses it the same way. The static readMenu, which turns an answer into MenuModel rows, is also
 * used by the members menu. The adapter is created once over menuList, and every refill only
 * notifies it.
 */
package com.zalrenor.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.android.volley.Response;
import com.zalrenor.Adapters.MenuListAdapter;
import com.zalrenor.Models.MenuModel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start screen: the club's main menu from the server, or from the last saved answer offline.
 */
public class MainActivity extends ToolbarActivity {
    /**
     * Created once in onCreate over menuList; later refills change that list in place and notify
     * this adapter.
     */
    MenuListAdapter mAdapter;
    ArrayList<MenuModel> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, getString(R.string.app_name));
        // The main menu is the first screen, so it has no way up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mAdapter = new MenuListAdapter(menuList, this);
        showList(R.id.recycler_view, mAdapter);
        getMenuList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The LogIn row's label depends on the login stored meanwhile.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating, so the home button that the shared toolbar menu adds is
        // left out on this screen.
        return true;
    }

    private void getMenuList() {
        // Checked here so that offline the saved file is used, instead of reaching the No Internet
        // toast in post.
        if (Utils.isNetworkAvailable()) {
            post("/AllMenuList", new HashMap<String, String>(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showMenu(response);
                }
            });
        } else {
            // With no saved file, readFromFile returns an empty string, which fails to parse, so
            // the menu stays empty and nothing is written.
            showMenu(readFromFile("mainmenu.txt"));
        }
    }

    private void showMenu(String response) {
        try {
            readMenu(response, menuList);
            // Only a menu that reads is kept for offline starts; offline this writes back the same.
            writeToFile(response, "mainmenu.txt");
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills menuList with the rows of the answer's Payload; the members menu reads its answer
     * the same way.
     */
    static void readMenu(String response, ArrayList<MenuModel> menuList) throws JSONException {
        // A missing Payload throws before clear runs and leaves the list unchanged; a missing row
        // key throws mid-fill and leaves only the rows read so far.
        JSONObject obj = new JSONObject(response);
        JSONArray jsonArray = obj.getJSONArray("Payload");
        menuList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            MenuModel menuModel = new MenuModel();
            menuModel.setLinkID(jsonObject.getString("LinkID"));
            menuModel.setIconName(jsonObject.getString("IconName"));
            menuModel.setLinkType(jsonObject.getString("LinkType"));
            menuModel.setLinkText(jsonObject.getString("LinkText"));
            menuModel.setActive(jsonObject.getString("Active"));
            menuModel.setIsLink(jsonObject.getString("IsLink"));
            menuModel.setSequence(jsonObject.getString("Sequence"));
            menuModel.setParent(jsonObject.getString("Parent"));
            menuModel.setParentSequence(jsonObject.getString("ParentSequence"));
            menuModel.setCompanyID(jsonObject.getString("CompanyID"));
            menuList.add(menuModel);
        }
    }

    private void writeToFile(String data, String filename) {
        try {
            // openFileOutput in MODE_PRIVATE replaces the file's previous content on each write.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    private String readFromFile(String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = openFileInput(filename);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String receiveString;
            // readLine drops line breaks, and between JSON tokens they are only whitespace, so
            // joining the lines without them does not change the parse.
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            Log.e("main activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("main activity", "Can not read file: " + e.toString());
        }
        // On a read error this returns whatever was read before it, possibly an empty string.
        return stringBuilder.toString();
    }
}

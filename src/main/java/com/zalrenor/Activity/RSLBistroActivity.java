/*
 * Fetches /AllBistroMenu and shows the bistro in one list through BistoMenuAdapter. The answer's
 * top-level About array becomes the header entries and its Payload array becomes the menu rows,
 * each carrying its own nested SubMenu list of dishes. Both lists are rebuilt from scratch on each
 * answer, and any missing key stops the fill so nothing is shown.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.zalrenor.Adapters.BistoMenuAdapter;
import com.zalrenor.Models.AboutRestaurantModel;
import com.zalrenor.Models.BistroAllMenuModel;
import com.zalrenor.Models.BistroSubMenu;
import com.zalrenor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bistro: its about entry as the header, then one row per menu, each opening its dishes.
 */
public class RSLBistroActivity extends ToolbarActivity {
    /**
     * One BistroAllMenuModel per Payload row, each owning the dish list parsed from that row.
     */
    ArrayList<BistroAllMenuModel> menuList = new ArrayList<>();
    /**
     * Parsed from the About array that sits beside Payload at the top level, not inside it.
     */
    ArrayList<AboutRestaurantModel> aboutList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "BISTRO");

        post("/AllBistroMenu", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both lists are cleared before either array is read, so a second answer
                    // replaces the rows rather than appending to them.
                    menuList.clear();
                    aboutList.clear();

                    // About is read first; if it is missing, Payload is never reached and nothing
                    // is shown.
                    JSONArray jsonArray_about = jsonObject.getJSONArray("About");
                    for (int i = 0; i < jsonArray_about.length(); i++) {
                        JSONObject obj = jsonArray_about.getJSONObject(i);
                        AboutRestaurantModel about = new AboutRestaurantModel();
                        about.setAboutID(obj.getString("AboutID"));
                        about.setAboutHead(obj.getString("AboutHead"));
                        about.setAboutContent(obj.getString("AboutContent"));
                        about.setAboutImage(obj.getString("AboutImage"));
                        about.setStatus(obj.getString("Status"));
                        about.setCompanyID(obj.getString("CompanyID"));
                        aboutList.add(about);
                    }

                    // Payload here is an array at the top level, read after About has fully
                    // parsed.
                    JSONArray jsonArray_menu = jsonObject.getJSONArray("Payload");
                    for (int i = 0; i < jsonArray_menu.length(); i++) {
                        JSONObject obj = jsonArray_menu.getJSONObject(i);
                        BistroAllMenuModel menu = new BistroAllMenuModel();
                        menu.setMenuID(obj.getString("MenuID"));
                        menu.setName(obj.getString("Name"));
                        menu.setIcon(obj.getString("Icon"));
                        menu.setBigIcon(obj.getString("BigIcon"));
                        menu.setDescription(obj.getString("Description"));
                        menu.setSequences(obj.getString("Sequences"));
                        menu.setStatus(obj.getString("Status"));
                        menu.setCompanyID(obj.getString("CompanyID"));
                        menu.setMode(obj.getString("Mode"));
                        menu.setHeaderImage(obj.getString("HeaderImage"));
                        menu.setBigHeaderImage(obj.getString("BigHeaderImage"));

                        // Every menu row needs a SubMenu array, even an empty one; a row without
                        // it aborts the whole screen.
                        JSONArray jsonArray_sub_menu = obj.getJSONArray("SubMenu");
                        // A fresh list per menu row keeps each menu's dishes apart, e.g. two rows
                        // with three and zero dishes give lists of sizes 3 and 0.
                        ArrayList<BistroSubMenu> subMenuList = new ArrayList<>();
                        for (int index = 0; index < jsonArray_sub_menu.length(); index++) {
                            JSONObject object = jsonArray_sub_menu.getJSONObject(index);
                            BistroSubMenu subMenu = new BistroSubMenu();
                            subMenu.setSubMenuID(object.getString("SubMenuID"));
                            subMenu.setMenuID(object.getString("MenuID"));
                            subMenu.setName(object.getString("Name"));
                            subMenu.setIcon(object.getString("Icon"));
                            subMenu.setBigIcon(object.getString("BigIcon"));
                            subMenu.setDescription(object.getString("Description"));
                            subMenu.setSequences(object.getString("Sequences"));
                            subMenu.setStatus(object.getString("Status"));
                            subMenu.setCompanyID(object.getString("CompanyID"));
                            subMenu.setMode(object.getString("Mode"));
                            subMenuList.add(subMenu);
                        }
                        menu.setSubMenu(subMenuList);
                        menuList.add(menu);
                    }

                    // The adapter receives both lists and is created only after every row has
                    // parsed.
                    showList(R.id.recycler_view, new BistoMenuAdapter(menuList, aboutList, RSLBistroActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Checks the bistro screens against the ClubServer data: the menu rows and the bistro's HTML text,
 * opening a menu, and showing or hiding a dish's description by tapping it. A second test builds
 * the menu adapter by hand, with an empty about list, to show that a menu still opens without an
 * about entry.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenor.Activity.RSLBistroActivity;
import com.zalrenor.Activity.RSLBistroSubMenuActivity;
import com.zalrenor.Adapters.BistoMenuAdapter;
import com.zalrenor.Models.AboutRestaurantModel;
import com.zalrenor.Models.BistroAllMenuModel;
import com.zalrenor.Models.BistroSubMenu;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class BistroTest extends AppTest {

    @Test
    public void menusOpenTheirDishesWhoseDescriptionsToggle() throws Exception {
        // openFromMainMenu taps the main menu's BISTRO row and builds the activity that tap
        // starts.
        RSLBistroActivity bistro = openFromMainMenu("BISTRO", RSLBistroActivity.class);
        // The rows arrive asynchronously from the server, so the test waits for the last one
        // before comparing the whole list.
        waitFor(() -> rows(bistro).contains("DINNER"));
        assertEquals(Arrays.asList("LUNCH", "DINNER"), rows(bistro));
        // The WebView is never rendered, so the test compares the HTML most recently handed to
        // loadData.
        assertEquals("<p>Open <b>seven days</b> for lunch and dinner.</p>",
                shadowOf((WebView) bistro.findViewById(R.id.webview)).getLastLoadData().data);

        tap((RecyclerView) bistro.findViewById(R.id.recycler_view), "DINNER");
        RSLBistroSubMenuActivity dinner = next(bistro, RSLBistroSubMenuActivity.class);
        // The header image URL reaches the sub-menu screen as an Intent extra.
        assertEquals("http://127.0.0.1:18080/img/bistro.png", dinner.getIntent().getStringExtra("about_header_image"));
        assertEquals("DINNER", ((TextView) dinner.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> rows(dinner).contains("Vegetable Curry"));
        assertEquals(Arrays.asList("Rump Steak", "Roast of the Day", "Vegetable Curry"), rows(dinner));
        assertEquals("<p>Served 5:30pm to 9pm.</p>", shadowOf((WebView) dinner.findViewById(R.id.webview)).getLastLoadData().data);

        // findViewById returns the first txtMenuItem in layout order, which is the first dish,
        // Rump Steak.
        TextView steak = (TextView) dinner.findViewById(R.id.txtMenuItem);
        steak.performClick();
        // The first click adds the description as a shown row straight after the dish name. Index
        // 2 of getCompoundDrawables is the right-hand drawable, which switches to the minus icon.
        assertEquals(Arrays.asList("Rump Steak", "300g with pepper sauce. $28", "Roast of the Day", "Vegetable Curry"), rows(dinner));
        assertEquals(R.drawable.minus_icon, shadowOf(steak.getCompoundDrawables()[2]).getCreatedFromResId());
        // A second click hides the description again and puts back the plus icon.
        steak.performClick();
        assertEquals(Arrays.asList("Rump Steak", "Roast of the Day", "Vegetable Curry"), rows(dinner));
        assertEquals(R.drawable.plus_icon, shadowOf(steak.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void aMenuOpensWhenTheBistroHasNoAboutEntry() throws Exception {
        networkOff();
        RSLBistroActivity bistro = Robolectric.buildActivity(RSLBistroActivity.class).setup().get();
        BistroAllMenuModel lunch = new BistroAllMenuModel();
        lunch.setName("LUNCH");
        // Empty strings are set rather than leaving the fields null.
        lunch.setHeaderImage("");
        lunch.setDescription("");
        lunch.setSubMenu(new ArrayList<BistroSubMenu>());
        RecyclerView list = (RecyclerView) bistro.findViewById(R.id.recycler_view);
        // The test sets its own adapter, so it also gives the list a layout manager, without which
        // RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(bistro));
        // The empty AboutRestaurantModel list is the case under test: tapping LUNCH must still
        // start the sub-menu screen.
        list.setAdapter(new BistoMenuAdapter(Arrays.asList(lunch), new ArrayList<AboutRestaurantModel>(), bistro));
        tap(list, "LUNCH");
        RSLBistroSubMenuActivity menu = next(bistro, RSLBistroSubMenuActivity.class);
        assertEquals("LUNCH", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
    }
}

/*
 * Checks the More screen: its pages load from the server and still show from the cache when
 * offline. A link row opens its URL, while a page row opens GenericMorePagesActivity with the
 * page's extras. It then checks that page screen's sub-pages and call button, and that reused rows
 * in a long sub-page list each load their own content.
 */
package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenor.Activity.GenericMorePagesActivity;
import com.zalrenor.Activity.MoreActivity;
import com.zalrenor.Models.MoreSubPages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreActivityTest extends AppTest {

    @Test
    public void pagesOnlineAndFromTheCacheOffline() throws Exception {
        MoreActivity online = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // TERMS OF USE is the last row, so waiting for it means all three rows have arrived.
        waitFor(() -> rows(online).contains("TERMS OF USE"));
        List<String> pages = Arrays.asList("MEMBERSHIP", "CLUB WEBSITE", "TERMS OF USE");
        assertEquals(pages, rows(online));
        // Each row keeps its icon's load, so a garbage collection meanwhile drops none of them.
        System.gc();
        // This takes the list's second child. Index 0 of its compound drawables is the left icon,
        // which stays null until its image load finishes.
        TextView membership = (TextView) ((RecyclerView) online.findViewById(R.id.recycler_view)).getChildAt(1);
        waitFor(() -> membership.getCompoundDrawables()[0] != null);

        // The network goes off only after the online load, so the new activity can show only what
        // that load left in the cache.
        networkOff();
        MoreActivity offline = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Offline the rows come back without a server request, and the test waits for the count to
        // reach three before comparing them.
        waitFor(() -> rows(offline).size() == 3);
        assertEquals(pages, rows(offline));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linkRowOpensTheLinkAndOtherRowsThePageScreen() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recycler_view);

        // The CLUB WEBSITE row opens its URL with ACTION_VIEW and not an app screen.
        tap(list, "CLUB WEBSITE");
        Intent link = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://club.example.org/", link.getDataString());

        // The MEMBERSHIP row starts GenericMorePagesActivity, passing the title, phone number,
        // header image and sub-page list as extras.
        tap(list, "MEMBERSHIP");
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(GenericMorePagesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("MEMBERSHIP", page.getStringExtra("page_title"));
        assertEquals("0299990000", page.getStringExtra("phone_no"));
        assertEquals("http://127.0.0.1:18080/img/banner.png", page.getStringExtra("header_image"));
        // getSerializableExtra returns a Serializable, hence the unchecked cast. The sub-pages
        // keep the order the server sent.
        ArrayList<MoreSubPages> subPages = (ArrayList<MoreSubPages>) page.getSerializableExtra("sub_pages");
        assertEquals("Joining", subPages.get(0).getPageTitle());
        assertEquals("Renewals", subPages.get(1).getPageTitle());
    }

    @Test
    public void pageShowsItsSubPagesAndCallsUs() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recycler_view);
        tap(list, "MEMBERSHIP");
        GenericMorePagesActivity page = next(more, GenericMorePagesActivity.class);
        // CALL US NOW is the last row, so its appearance means the sub-pages are all listed.
        waitFor(() -> rows(page).contains("CALL US NOW"));
        assertEquals(Arrays.asList("Joining", "Renewals", "CALL US NOW"), rows(page));

        page.findViewById(R.id.btnCallUsNow).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0299990000", dial.getDataString());

        // The More activity's list can still be tapped after the page screen opens, so the same
        // list starts a second page.
        tap(list, "TERMS OF USE");
        GenericMorePagesActivity terms = next(more, GenericMorePagesActivity.class);
        waitFor(() -> rows(terms).contains("Conditions of entry"));
        // The terms page shows only its one sub-page title and no call button text.
        assertEquals(Arrays.asList("Conditions of entry"), rows(terms));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void recycledRowsLoadTheirOwnPage() throws Exception {
        ArrayList<MoreSubPages> subPages = new ArrayList<>();
        // Each sub-page i gets the title "Page i" and the content "<p>Content i</p>", so a row's
        // title gives the content it must load.
        for (int i = 0; i < 40; i++) {
            MoreSubPages subPage = new MoreSubPages();
            subPage.setPageTitle("Page " + i);
            subPage.setPageContent("<p>Content " + i + "</p>");
            subPages.add(subPage);
        }
        // The header image and phone number are empty strings.
        Intent intent = new Intent().putExtra("page_title", "RULES").putExtra("sub_pages", subPages)
                .putExtra("header_image", "").putExtra("phone_no", "");
        GenericMorePagesActivity page = Robolectric.buildActivity(GenericMorePagesActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // Each pass scrolls 200 pixels and then lets waitFor run the looper, until the last row,
        // Page 39, is shown.
        waitFor(() -> {
            list.scrollBy(0, 200);
            return rows(page).contains("Page 39");
        });

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.txtHeader)).getText().toString();
            WebView webView = (WebView) row.findViewById(R.id.webview);
            // substring(5) drops the five characters "Page ", so "Page 37" gives "37" and the
            // expected HTML "<p>Content 37</p>". Every visible reused row must have loaded its own
            // page, not one from an earlier binding.
            assertEquals("<p>Content " + title.substring(5) + "</p>", shadowOf(webView).getLastLoadData().data);
        }
    }
}

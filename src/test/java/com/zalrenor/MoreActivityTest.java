package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalrenor.Activity.GenericMorePagesActivity;
import com.zalrenor.Activity.MoreActivity;
import com.zalrenor.Models.MoreSubPages;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreActivityTest extends AppTest {

    @Test
    public void pagesOnlineAndFromTheCacheOffline() throws Exception {
        MoreActivity online = Robolectric.buildActivity(MoreActivity.class).setup().get();
        waitFor(() -> rows(online).contains("TERMS OF USE"));
        List<String> pages = Arrays.asList("MEMBERSHIP", "CLUB WEBSITE", "TERMS OF USE");
        assertEquals(pages, rows(online));

        networkOff();
        MoreActivity offline = Robolectric.buildActivity(MoreActivity.class).setup().get();
        waitFor(() -> rows(offline).size() == 3);
        assertEquals(pages, rows(offline));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linkRowOpensTheLinkAndOtherRowsThePageScreen() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recycler_view);

        tap(list, "CLUB WEBSITE");
        Intent link = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://club.example.org/", link.getDataString());

        tap(list, "MEMBERSHIP");
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(GenericMorePagesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("MEMBERSHIP", page.getStringExtra("page_title"));
        assertEquals("0299990000", page.getStringExtra("phone_no"));
        assertEquals("http://127.0.0.1:18080/img/banner.png", page.getStringExtra("header_image"));
        ArrayList<MoreSubPages> subPages = (ArrayList<MoreSubPages>) page.getSerializableExtra("sub_pages");
        assertEquals("Joining", subPages.get(0).getPageTitle());
        assertEquals("Renewals", subPages.get(1).getPageTitle());
    }
}

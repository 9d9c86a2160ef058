/*
 * Checks the nearby list against the fake backend. Its Yakindakiler and YakinGetir answers list
 * every other member whose country has a known position, nearest first and the highest id among
 * equals, twenty per page. Each row's km is the rounded great-circle distance between the two
 * country centres. Each test logs in a member placed in TR, adds others with a country code, waits
 * until cards are laid out, then checks the cards, paging, refresh, a failed refresh and what a
 * card and its distance open.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Nearby members (Yakindakiler), the nearest first, with their distance. */
@RunWith(RobolectricTestRunner.class)
public class YakindakilerTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        // The counts asserted below assume that only this test's members are listed, although
        // every test shares the one backend.
        MemberEvents.setAsideEarlierMembers();
    }

    /** A member living in the country with this code. */
    private static int member(String isim, String mail, String country) throws Exception {
        int id = backend.addMember(isim, mail, "x");
        // Only lokasyon decides the distance; a member whose code has no position in the backend's
        // data is left out of the list.
        backend.member(id).put("lokasyon", country).put("cinsiyet", "1");
        return id;
    }

    private static int me(String mail) throws Exception {
        int id = login("Mert", mail, "x");
        // The asker is looked up by mail, and the backend never lists the asker among its own
        // results.
        backend.member(id).put("lokasyon", "TR");
        return id;
    }

    private static Yakindakiler open() throws InterruptedException {
        Yakindakiler screen = Robolectric.setupActivity(Yakindakiler.class);
        // Waiting for a laid-out child, not just an adapter, lets card() find a view holder at
        // position 0.
        settle(() -> screen.adapter != null && screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    private static View card(Yakindakiler screen, int position) {
        // Only a position that is laid out has a view holder; any other position gives null here.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsOtherMembersNearestFirstWithTheirDistance() throws Exception {
        me("mert1@mail.example");
        member("Hans", "hans-y1@mail.example", "DE");
        member("Ayşe", "ayse-y1@mail.example", "TR");
        // Registered with an empty lokasyon, so its distance is unknown (-1) and the count below
        // stays 2.
        backend.addMember("Yersiz", "yersiz-y1@mail.example", "x");
        Yakindakiler screen = open();
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Ayşe", text(card(screen, 0), R.id.isim));
        // Ayşe is in the same country as the asker, so her distance is 0 and she comes first.
        assertEquals("0 km", text(card(screen, 0), R.id.km));
        assertEquals("Hans", text(card(screen, 1), R.id.isim));
        assertEquals("2357 km", text(card(screen, 1), R.id.km));
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsMoreMembers() throws Exception {
        me("mert2@mail.example");
        // With 26 members the first answer holds 20; scrolling asks for the next page from row 20,
        // which holds the other 6.
        for (int i = 0; i < 26; i++) {
            member("Üye " + i, "uye" + i + "-y2@mail.example", "TR");
        }
        Yakindakiler screen = open();
        assertEquals(20, screen.adapter.getItemCount());
        MemberEvents.scrollToEnd(screen.recyclerView);
        settle(() -> screen.adapter.getItemCount() == 26);
        assertEquals(View.GONE, screen.progressBox.getVisibility());
        // The further page must not have been requested without TLS.
        assertFalse(plain("backend.example/api.php?param=YakinGetir"));
    }

    @Test
    public void pullingToRefreshShowsNewMembers() throws Exception {
        me("mert3@mail.example");
        Yakindakiler screen = Robolectric.setupActivity(Yakindakiler.class);
        settle(() -> screen.adapter != null);
        // No other member exists yet, so the first answer is empty.
        assertEquals(View.VISIBLE, screen.emptyBox.getVisibility());
        member("Can", "can-y3@mail.example", "AZ");
        screen.onRefresh();
        settle(() -> screen.adapter.getItemCount() == 1 && screen.recyclerView.getChildCount() == 1);
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
        assertEquals(View.GONE, screen.closedBox.getVisibility());

        // a reload keeps the shown cards until its answer replaces them
        member("Deniz", "deniz-y3@mail.example", "AZ");
        screen.loadNearbyUsers();
        assertEquals(1, screen.adapter.getItemCount());
        settle(() -> screen.adapter.getItemCount() == 2);
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        me("mert6@mail.example");
        Yakindakiler screen = Robolectric.setupActivity(Yakindakiler.class);
        settle(() -> screen.adapter != null);
        // Stopping the backend makes the refresh fail; the finally block starts the backend again
        // for the tests that follow.
        backend.stop();
        try {
            screen.onRefresh();
            settle(() -> !screen.swipeRefresh.isRefreshing() && screen.closedBox.getVisibility() == View.GONE);
        } finally {
            backend.start();
        }
    }

    @Test
    public void aCardOpensTheMember() throws Exception {
        me("mert4@mail.example");
        int ayse = member("Ayşe", "ayse-y4@mail.example", "TR");
        Yakindakiler screen = open();
        card(screen, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        // The member id travels to the detail screen as a string extra.
        assertEquals(String.valueOf(ayse), detail.getStringExtra("uyeid"));
    }

    @Test
    public void theDistanceOpensTheGoldPopUpThatLeadsToTheMarket() throws Exception {
        me("mert5@mail.example");
        member("Ayşe", "ayse-y5@mail.example", "TR");
        Yakindakiler screen = open();
        card(screen, 0).findViewById(R.id.km).performClick();
        assertEquals(View.VISIBLE, screen.modalContent.getVisibility());
        screen.modalClose.performClick();
        // Lets the delayed work of closing the pop-up run before its visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.modalContent.getVisibility());

        card(screen, 0).findViewById(R.id.km).performClick();
        screen.modalNext.performClick();
        assertEquals(Market.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the profile-visitors list against the fake backend. The backend keeps each visit on the
 * visited member. Its ZiyaretGetir and YeniZiyaretGetir answers give one row per visitor, with the
 * latest visit, latest first, twenty per page. Each test logs in a fresh member, has other members
 * visit it, sets the static MainActivity.vipLevel and opens the screen. It then checks names,
 * paging, refresh and what a row opens. Because visits are stored on the visited member, a fresh
 * member sees only its own test's visitors.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Visitors of the member's profile (Ziyaretler): the visits UyeDetay records. */
@RunWith(RobolectricTestRunner.class)
public class ZiyaretlerTest extends BackendTest {

    private static Ziyaretler open() throws InterruptedException {
        Ziyaretler screen = Robolectric.setupActivity(Ziyaretler.class);
        // Waiting for a laid-out child, not just an adapter, lets row() find a view holder at
        // position 0.
        settle(() -> screen.adapter != null && screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    private static View row(Ziyaretler screen, int position) {
        // Only a position that is laid out has a view holder; any other position gives null here.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aVipMemberSeesItsVisitorsByName() throws Exception {
        int me = login("Sena", "sena1@mail.example", "x");
        backend.addMember("Ayşe", "ayse-z1@mail.example", "x");
        // Ayşe opens the logged-in member's profile, which the backend records as a visit on that
        // member.
        MemberEvents.visit("ayse-z1@mail.example", me);
        // The screen reads this static level, so it must be set before the screen opens.
        MainActivity.vipLevel = 1;
        Ziyaretler screen = open();
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("Ayşe", text(row(screen, 0), R.id.isim));
        // The row's second line is the visit text, not the visitor's details.
        assertEquals(screen.getString(R.string.profilinizi_ziyaret_etti), text(row(screen, 0), R.id.durum));
    }

    @Test
    public void scrollingToTheEndLoadsMoreVisitors() throws Exception {
        int me = login("Sena", "sena3@mail.example", "x");
        // With 24 visitors the first answer holds 20; scrolling asks for the next page from row
        // 20, which holds the other 4.
        for (int i = 0; i < 24; i++) {
            backend.addMember("Üye " + i, "uye" + i + "-z3@mail.example", "x");
            MemberEvents.visit("uye" + i + "-z3@mail.example", me);
        }
        Ziyaretler screen = open();
        assertEquals(20, screen.adapter.getItemCount());
        MemberEvents.scrollToEnd(screen.recyclerView);
        settle(() -> screen.adapter.getItemCount() == 24);
    }

    @Test
    public void pullingToRefreshShowsNewVisitors() throws Exception {
        int me = login("Sena", "sena4@mail.example", "x");
        Ziyaretler screen = Robolectric.setupActivity(Ziyaretler.class);
        settle(() -> screen.adapter != null);
        // No one has visited yet, so the first answer is empty.
        assertEquals(View.VISIBLE, screen.emptyBox.getVisibility());

        backend.addMember("Can", "can-z4@mail.example", "x");
        MemberEvents.visit("can-z4@mail.example", me);
        screen.onRefresh();
        settle(() -> screen.adapter.getItemCount() == 1 && screen.recyclerView.getChildCount() == 1);
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
        assertEquals(View.GONE, screen.loadingBox.getVisibility());

        // a reload keeps the shown visitors until its answer replaces them
        backend.addMember("Deniz", "deniz-z4@mail.example", "x");
        MemberEvents.visit("deniz-z4@mail.example", me);
        screen.loadVisits();
        assertEquals(1, screen.adapter.getItemCount());
        settle(() -> screen.adapter.getItemCount() == 2);
    }

    @Test
    public void anyOtherMemberSeesTheVisitorsHiddenAndOnlyAVipMemberOpensOne() throws Exception {
        int me = login("Sena", "sena5@mail.example", "x");
        int ayse = backend.addMember("Ayşe", "ayse-z5@mail.example", "x");
        MemberEvents.visit("ayse-z5@mail.example", me);

        MainActivity.vipLevel = 0;
        Ziyaretler nonVip = open();
        // Below VIP the visitor's name is masked.
        assertEquals("*****", text(row(nonVip, 0), R.id.isim));
        row(nonVip, 0).findViewById(R.id.resim).performClick();
        // Below VIP, tapping the photo opens no member and shows the VIP pop-up instead.
        assertNull(shadowOf(nonVip).getNextStartedActivity());
        assertEquals(View.VISIBLE, nonVip.vipModal.getVisibility());
        nonVip.vipClose.performClick();
        // Lets the delayed work of closing the pop-up run before its visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, nonVip.vipModal.getVisibility());
        row(nonVip, 0).findViewById(R.id.resim).performClick();
        // The pop-up's next button leads to the VIP screen.
        nonVip.vipNext.performClick();
        assertEquals(Vip.class.getName(), shadowOf(nonVip).getNextStartedActivity().getComponent().getClassName());

        MainActivity.vipLevel = 1;
        // A second screen, opened after the level changes, reads VIP and lets the photo open the
        // member's details.
        Ziyaretler vip = open();
        row(vip, 0).findViewById(R.id.resim).performClick();
        Intent detail = shadowOf(vip).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(ayse), detail.getStringExtra("uyeid"));
    }
}

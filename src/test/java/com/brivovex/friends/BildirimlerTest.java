/*
 * Robolectric tests for the notifications screen (Bildirimler). Each test seeds likes, visits or
 * messages for a logged-in member through MemberEvents and the fake backend, then opens the
 * screen. The tests check the rows shown, the empty state, paging, and what a row click does for
 * VIP and non-VIP members. The list is filled from a backend answer, so open() waits with settle
 * until the adapter exists and at least one row is laid out.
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

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Notifications (Bildirimler): likes, visits and messages the member got. */
@RunWith(RobolectricTestRunner.class)
public class BildirimlerTest extends BackendTest {

    private static Bildirimler open() throws InterruptedException {
        Bildirimler screen = Robolectric.setupActivity(Bildirimler.class);
        // settle moves the clock as real time does, so the list gets laid out; the child-count
        // check ensures row() finds bound holders.
        settle(() -> screen.notificationAdapter != null && screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    private static View row(Bildirimler screen, int position) {
        // This works only for positions whose holders are laid out; for any other position the
        // lookup yields null.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsWhoLikedVisitedOrWroteToTheMember() throws Exception {
        int me = login("Nur", "nur1@mail.example", "x");
        int ayse = backend.addMember("Ayşe", "ayse-b1@mail.example", "x");
        int can = backend.addMember("Can", "can-b1@mail.example", "x");
        int deniz = backend.addMember("Deniz", "deniz-b1@mail.example", "x");
        backend.member(deniz).put("altin", 5);
        MemberEvents.like(ayse, me);
        // visit takes the visitor's mail rather than a member id.
        MemberEvents.visit("can-b1@mail.example", me);
        MemberEvents.message(deniz, me, "Merhaba");

        Bildirimler screen = open();
        assertEquals(3, screen.notificationAdapter.getItemCount());
        // Rows are gathered into a set because the test does not fix their order.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            shown.add(text(row(screen, i), R.id.durum));
        }
        assertEquals(Set.of("Ayşe sizi beğendi", "Can profilinizi ziyaret etti", "Deniz size mesaj gönderdi"), shown);
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
    }

    @Test
    public void aMemberWithoutNotificationsSeesTheEmptyBox() throws Exception {
        login("Nur", "nur2@mail.example", "x");
        Bildirimler screen = Robolectric.setupActivity(Bildirimler.class);
        // Only the adapter is awaited here, since no row will ever appear.
        settle(() -> screen.notificationAdapter != null);
        assertEquals(View.VISIBLE, screen.emptyBox.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        int me = login("Nur", "nur3@mail.example", "x");
        // 25 likes make one full first page of 20 rows and a second page of 5.
        for (int i = 0; i < 25; i++) {
            MemberEvents.like(backend.addMember("Üye " + i, "uye" + i + "-b3@mail.example", "x"), me);
        }
        Bildirimler screen = open();
        assertEquals(20, screen.notificationAdapter.getItemCount());
        MemberEvents.scrollToEnd(screen.recyclerView);
        // Scrolling to the end loads the remaining 5 rows. closedBox must be hidden once that load
        // is done.
        settle(() -> screen.notificationAdapter.getItemCount() == 25);
        assertEquals(View.GONE, screen.closedBox.getVisibility());
    }

    @Test
    public void aVipMemberOpensTheSender() throws Exception {
        int me = login("Nur", "nur4@mail.example", "x");
        int ayse = backend.addMember("Ayşe", "ayse-b4@mail.example", "x");
        MemberEvents.like(ayse, me);
        // vipLevel is a static field, so each test sets it itself rather than relying on a value
        // left by an earlier test.
        MainActivity.vipLevel = 1;
        Bildirimler screen = open();
        row(screen, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        // The sender's id travels as the string extra uyeid, as in the ranking click listeners.
        assertEquals(String.valueOf(ayse), detail.getStringExtra("uyeid"));
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());
    }

    @Test
    public void anyOtherMemberGetsTheVipPopUp() throws Exception {
        int me = login("Nur", "nur5@mail.example", "x");
        MemberEvents.like(backend.addMember("Ayşe", "ayse-b5@mail.example", "x"), me);
        MainActivity.vipLevel = 0;
        Bildirimler screen = open();
        row(screen, 0).performClick();
        // A non-VIP click starts no screen and only shows the pop-up.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.vipModalContent.getVisibility());
        screen.vipModalClose.performClick();
        // One second of looper time is run before the content is expected to be GONE.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());

        // The pop-up is reopened before each way of leaving it: the close button, then a tap on
        // the content itself, then the next button, which opens Vip.
        row(screen, 0).performClick();
        screen.vipModalContent.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());

        row(screen, 0).performClick();
        screen.vipModalNext.performClick();
        assertEquals(Vip.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

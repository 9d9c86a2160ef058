/*
 * Tests the Market screen's packages, banners and purchases against the backend from BackendTest.
 * BillingConnector.approveNextPurchase primes the next purchase with a product, a Play-style JSON
 * and a signature. A tap on a package row then buys that row's product and sets pendingText to it.
 * open logs a member in, sets the backend altin, and waits until purchaseManager exists and the
 * first row is laid out. After a successful purchase the shown balance, the backend balance and
 * pendingText are all updated. The h1000dp qualifier keeps every row laid out, so row finds each
 * view holder.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import games.moisoni.google_iab.BillingConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A tall screen, so that every package row is laid out. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class MarketTest extends BackendTest {
    /**
     * Id of the member opened last, read by gold.
     */
    static int memberId;

    /** The market of a new member with this much gold, its packages listed and its billing connected. */
    static Market open(String mail, int gold) throws Exception {
        memberId = login("Alıcı", mail, "x");
        backend.member(memberId).put("altin", gold);
        return open();
    }

    /** The market of the logged-in member, its packages listed and its billing connected. */
    static Market open() throws Exception {
        Market screen = Robolectric.setupActivity(Market.class);
        // Waits for the purchase manager and the first row, then lets another 50 ms of main-looper
        // work run.
        settle(() -> screen.purchaseManager != null && screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    static View row(Market screen, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the screen is tall.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The purchaseToken is derived from the product, e.g. altin_250 gives token-altin_250.
     */
    static String playJson(String product) {
        return "{\"orderId\":\"GPA.1\",\"packageName\":\"com.brivovex.friends\",\"productId\":\"" + product
                + "\",\"purchaseToken\":\"token-" + product + "\"}";
    }

    static int gold() {
        return backend.member(memberId).optInt("altin");
    }

    @Test
    public void showsTheMarketsGoldPackagesAndTheBalance() throws Exception {
        Market screen = open("paket@mail.example", 120);
        assertEquals("120", screen.balanceText.getText().toString());
        // Three packages: row 0 is 100 gold at 29,99 TL and row 2 is 500 gold.
        assertEquals(3, screen.adapter.getItemCount());
        assertEquals("100 " + screen.getString(R.string.altin), text(row(screen, 0), R.id.altin_miktari));
        assertEquals("29,99 TL", text(row(screen, 0), R.id.altin_tutari));
        assertEquals("500 " + screen.getString(R.string.altin), text(row(screen, 2), R.id.altin_miktari));
    }

    @Test
    public void bannersOpenAPageOrAScreenByTheirType() throws Exception {
        Market screen = open("banner@mail.example", 0);
        // The pager keeps two pages as children while the adapter holds three banners.
        settle(() -> screen.bannerPager.getAdapter() != null && screen.bannerPager.getChildCount() == 2);
        assertEquals(3, screen.bannerPager.getAdapter().getCount());

        ((ViewGroup) screen.bannerPager.getChildAt(0)).findViewById(R.id.banner).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Browser.class.getName(), page.getComponent().getClassName());
        // The started intent is replayed into a real Browser to check its title and loaded URL.
        Browser browser = Robolectric.buildActivity(Browser.class, page).setup().get();
        assertEquals("Kampanya", ((TextView) browser.findViewById(R.id.baslik)).getText().toString());
        assertEquals("http://service.example/assets/sayfalar/kampanya.html", shadowOf(browser.webView).getLastLoadedUrl());

        ((ViewGroup) screen.bannerPager.getChildAt(1)).findViewById(R.id.banner).performClick();
        assertEquals(Siralama.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After jumping to the last item without animation, child 1 is the banner that opens
        // KimlikDogrula.
        screen.bannerPager.setCurrentItem(2, false);
        settle(() -> screen.bannerPager.getChildCount() == 2);
        ((ViewGroup) screen.bannerPager.getChildAt(1)).findViewById(R.id.banner).performClick();
        assertEquals(KimlikDogrula.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidPurchaseGrantsNoGold() throws Exception {
        Market screen = open("odemesiz@mail.example", 40);
        // No purchase was approved, so the tap only records altin_250 as pending.
        row(screen, 1).performClick();
        assertEquals("altin_250", screen.pendingText);
        // Sleeping, then idling a second, gives any answer time to arrive; nothing is cached and
        // the balance stays at 40 on the backend and on screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, screen.cachedItems.size());
        assertEquals(40, gold());
        assertEquals("40", screen.balanceText.getText().toString());
    }

    @Test
    public void aPaidPurchaseOfTheTappedPackageAddsItsGold() throws Exception {
        Market screen = open("odemeli@mail.example", 120);
        // altin_250 is approved with matching JSON, so the tap on row 1 completes and is sent to
        // the server.
        BillingConnector.approveNextPurchase("altin_250", playJson("altin_250"), "signature");
        row(screen, 1).performClick();
        settle(() -> screen.getString(R.string.yukleme_basarili).equals(ShadowToast.getTextOfLatestToast()));
        // 120 + 250 = 370, shown and stored, and pendingText is cleared.
        assertEquals("370", screen.balanceText.getText().toString());
        assertEquals(370, gold());
        assertEquals("", screen.pendingText);
        // the list is read again, with the server's balance
        settle(() -> screen.adapter.getItemCount() == 3 && screen.purchaseManager != null);
        assertEquals("370", screen.balanceText.getText().toString());
    }

    @Test
    public void subscriptionsOpenVipAndBackGoesHome() throws Exception {
        Market screen = open("abonelik@mail.example", 0);
        screen.findViewById(R.id.abonelik_box).performClick();
        assertEquals(Vip.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.geri).performClick();
        // geri starts MainActivity rather than only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- error paths: only the consumed purchase of the tapped package is sent, and only the server's yes counts ----

    @Test
    public void aPurchaseOfAnotherPackageThanTheLastTappedIsNotSent() throws Exception {
        Market screen = open("degisen@mail.example", 10);
        // altin_100 is approved, but row 2 is tapped after row 0. The purchase is cached yet not
        // sent, because the last tapped package is altin_500, and the gold stays at 10.
        BillingConnector.approveNextPurchase("altin_100", playJson("altin_100"), "signature");
        row(screen, 0).performClick();
        row(screen, 2).performClick();
        settle(() -> screen.cachedItems.size() == 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, gold());
        assertEquals("10", screen.balanceText.getText().toString());
        assertEquals("altin_500", screen.pendingText);
    }

    @Test
    public void aPurchaseTheServerRefusesAddsNothing() throws Exception {
        Market screen = open("red@mail.example", 10);
        // Play's purchase names another product than the package that was tapped
        BillingConnector.approveNextPurchase("altin_100", playJson("altin_500"), "signature");
        row(screen, 0).performClick();
        // The server refuses and sistem_uyarisi is shown; pendingText is not cleared and both
        // balances stay at 10.
        settle(() -> screen.getString(R.string.sistem_uyarisi).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", screen.balanceText.getText().toString());
        assertEquals(10, gold());
        assertNotEquals("", screen.pendingText);
    }
}

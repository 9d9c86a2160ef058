/*
 * Robolectric tests for the discount market screen (DarkMarket), run against the fake backend and
 * the test BillingConnector. They check the listed package and the gold balance, a purchase
 * approved in advance, a purchase with no approval, the banners and the navigation buttons. open()
 * logs a member in with the given gold and keeps the member's id in memberId for the backend
 * checks. It then waits until billing is set up and the first package row is bound.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import games.moisoni.google_iab.BillingConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The discount market (DarkMarket): the gold packages with indirim 2, bought as in Market. */
@RunWith(RobolectricTestRunner.class)
public class DarkMarketTest extends BackendTest {
    /**
     * The field is static so that open() can hand the id to the test; each test calls open first,
     * which overwrites it.
     */
    static int memberId;

    private static DarkMarket open(String mail, int gold) throws Exception {
        memberId = login("Alıcı", mail, "x");
        backend.member(memberId).put("altin", gold);
        DarkMarket screen = Robolectric.setupActivity(DarkMarket.class);
        settle(() -> screen.billingHelper != null && screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // A further 50 ms of main-looper time is run after the first row exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    private static View row(DarkMarket screen, int position) {
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheDiscountPackagesAndTheBalance() throws Exception {
        DarkMarket screen = open("dark1@mail.example", 70);
        assertEquals("70", screen.goldText.getText().toString());
        assertEquals(1, screen.packageAdapter.getItemCount());
        assertEquals("1000 " + screen.getString(R.string.altin), text(row(screen, 0), R.id.altin_miktari));
        // The price is shown with a comma decimal separator and a TL suffix.
        assertEquals("179,99 TL", text(row(screen, 0), R.id.altin_tutari));
    }

    @Test
    public void aPaidPurchaseAddsThePackagesGold() throws Exception {
        DarkMarket screen = open("dark2@mail.example", 70);
        // The next purchase of this product is approved with the given purchase JSON and
        // signature. The After hook in BackendTest clears the approval, so it cannot reach other
        // tests.
        BillingConnector.approveNextPurchase("altin_1000_indirim", MarketTest.playJson("altin_1000_indirim"), "signature");
        row(screen, 0).performClick();
        settle(() -> screen.getString(R.string.yukleme_basarili).equals(ShadowToast.getTextOfLatestToast()));
        // 70 starting gold plus the package's 1000 gives 1070, both at the backend and on screen.
        assertEquals(1070, backend.member(memberId).optInt("altin"));
        assertEquals("1070", screen.goldText.getText().toString());
        // Once the purchase is handled, selectedProduct is reset to the empty string.
        assertEquals("", screen.selectedProduct);
    }

    @Test
    public void anUnpaidPurchaseAddsNothing() throws Exception {
        DarkMarket screen = open("dark3@mail.example", 70);
        row(screen, 0).performClick();
        // Without an approval, the click still records the chosen product, but no gold arrives.
        assertEquals("altin_1000_indirim", screen.selectedProduct);
        // There is no event to wait for, so the test sleeps half a second and idles one second
        // before checking that the balance is still 70.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(70, backend.member(memberId).optInt("altin"));
        assertEquals("70", screen.goldText.getText().toString());
    }

    @Test
    public void bannersAreShownAndOpenTheirTarget() throws Exception {
        DarkMarket screen = open("dark4@mail.example", 0);
        // The adapter reports 3 pages, but only 2 child views exist, because the pager lays out
        // just the current page and its neighbour.
        settle(() -> screen.bannerPager.getAdapter() != null && screen.bannerPager.getChildCount() == 2);
        assertEquals(3, screen.bannerPager.getAdapter().getCount());
        ((ViewGroup) screen.bannerPager.getChildAt(0)).findViewById(R.id.banner).performClick();
        assertEquals(Browser.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriptionsOpenVipAndBackGoesHome() throws Exception {
        DarkMarket screen = open("dark5@mail.example", 0);
        // The subscriptions box leads to Vip, and the back button starts MainActivity instead of
        // only finishing.
        screen.findViewById(R.id.abonelik_box).performClick();
        assertEquals(Vip.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.geri).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

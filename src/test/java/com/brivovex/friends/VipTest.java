/*
 * Drives the VIP screen against the fake backend. Each test logs a member in, opens the screen and
 * waits for its loading to end. It then picks a plan and presses buy, with BillingConnector primed
 * with a made purchase or not. Finally it checks the static MainActivity.vipLevel, the latest
 * toast and the member's stored vip_bitis. VipOl accepts a purchase only for an existing member
 * whose plan number matches the purchase's productId, and it adds the plan's days to any days
 * left.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import games.moisoni.google_iab.BillingConnector;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** VIP plans and their purchase: only a purchase that billing reports as made, and the server accepts, makes VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends BackendTest {

    /**
     * Milliseconds in a day (86,400,000), used to turn vip_bitis back into whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        // vipLevel is static and outlives each screen, so a level left by an earlier test would
        // make these checks pass or fail for the wrong reason.
        MainActivity.vipLevel = 0;
    }

    private static Vip open() throws InterruptedException {
        Vip screen = Robolectric.setupActivity(Vip.class);
        // The plans and the member's VIP state arrive asynchronously; the spinner going away marks
        // their answer as handled, and idling the main looper then runs the UI work it posted.
        idleUntil(() -> screen.progressBar.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String purchase(String productId) {
        // The purchase as billing hands it over; VipOl reads only productId, which must equal the
        // google_id of the picked plan.
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId + "\"}";
    }

    @Test
    public void showsThePlansAndBuyingIsRefusedWhileUnpaid() throws Exception {
        JSONObject member = backend.member(login("Okan", "okan@mail.example", "x"));
        Vip screen = open();
        assertEquals("49,99 TL", screen.text1.getText().toString());
        assertEquals("349,99 TL", screen.text4.getText().toString());
        assertEquals(View.GONE, screen.dayBox.getVisibility());
        // No purchase was approved on BillingConnector, so nothing is bought: the level stays 0
        // and the backend never writes vip_bitis.
        screen.buyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, MainActivity.vipLevel);
        assertFalse(member.has("vip_bitis"));
    }

    @Test
    public void aMadePurchaseOfThePickedPlanMakesTheMemberVip() throws Exception {
        JSONObject member = backend.member(login("Pelin", "pelin@mail.example", "x"));
        Vip screen = open();
        screen.box1.performClick();
        // box1 picks the first plan, paket_id 1 on the server, whose product is vip_1_ay.
        BillingConnector.approveNextPurchase("vip_1_ay", purchase("vip_1_ay"), "signature");
        screen.buyButton.performClick();
        idleUntil(() -> MainActivity.vipLevel == 1 && screen.progressBar.getVisibility() == View.GONE);
        assertEquals(screen.getString(R.string.installed_success), ShadowToast.getTextOfLatestToast());
        // Ceiling division, as Info computes vip_gun: a 30-day plan started a few milliseconds ago
        // leaves just under 30 days, which rounds up to 30.
        long days = (member.getLong("vip_bitis") - System.currentTimeMillis() + DAY - 1) / DAY;
        assertEquals(30, days);
        assertEquals("", screen.pendingProductId);
    }

    @Test
    public void aVipMemberSeesItsDaysAndCannotBuyAgain() throws Exception {
        JSONObject member = backend.member(login("Rüya", "ruya@mail.example", "x"));
        // Ten days less one second are left, which the same ceiling division still reports as 10.
        member.put("vip", 1).put("vip_bitis", System.currentTimeMillis() + 10 * DAY - 1000);
        Vip screen = open();
        assertEquals(1, MainActivity.vipLevel);
        assertEquals(View.VISIBLE, screen.dayBox.getVisibility());
        assertEquals("10", screen.dayText.getText().toString());
        BillingConnector.approveNextPurchase("vip_3_ay", purchase("vip_3_ay"), "signature");
        screen.buyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.vip_warning_desc), ShadowToast.getTextOfLatestToast());
        // Had VipOl accepted the purchase, vip_bitis would now lie well past ten days from now.
        assertTrue(member.getLong("vip_bitis") < System.currentTimeMillis() + 10 * DAY);
    }

    @Test
    public void aPurchaseTheServerRefusesLeavesTheMemberWithoutVip() throws Exception {
        // No member has id 999, so VipOl finds no member and answers durum 0 although billing
        // reports the purchase as made.
        prefs().edit().putInt("uyeId", 999).commit();
        Vip screen = open();
        screen.box4.performClick();
        assertEquals("4", screen.selectedId);
        BillingConnector.approveNextPurchase("vip_12_ay", purchase("vip_12_ay"), "signature");
        screen.buyButton.performClick();
        idleUntil(() -> screen.getString(R.string.system_warning).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MainActivity.vipLevel);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}

/*
 * Robolectric tests for the profile tab inside MainActivity. Each test seeds the signed-in member,
 * and sometimes other members or likes, through the TabsTest helpers. It then opens MainActivity,
 * waits in profile until the header name is filled, and drives the fragment's views, asserting
 * what they show or which activity they start. The JSONObject returned by me is the same record
 * the app changes, so spent boosts and added gold can be read back from it after the clicks.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.listeners.ProfileFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The profile tab: the member's header and frames, the navigation rows, banners, boost and the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends TabsTest {

    /**
     * Returns the fragment only once isim has text, which marks the end of the asynchronous
     * profile load, so callers can read header views at once; blocking in idleUntil is why it
     * throws InterruptedException.
     */
    static ProfileFragment profile(MainActivity main) throws InterruptedException {
        ProfileFragment profile = tab(main, ProfileFragment.class);
        idleUntil(() -> profile.isim.getText().length() > 0);
        return profile;
    }

    @Test
    public void theHeaderShowsTheMemberAndTheRankFrameOfTheTopThree() throws Exception {
        // The birth date is 1 January of the year thirty years back, so the birthday has already
        // passed on any day of the current year and the age is always 30; with current year Y the
        // stored value is (Y-30)-1-1, unpadded.
        JSONObject me = me("Aylin", 0).put("dgunu", (LocalDate.now().getYear() - 30) + "-1-1").put("ulkem", "Türkiye");
        // One like from Berk is enough to place Aylin in the top three, which the test expects to
        // show as topbox; vipbox stays gone because the member was seeded with 0.
        MemberEvents.like(id(member("Berk", "2")), id(me));
        ProfileFragment profile = profile(openMain());
        assertEquals("Aylin", profile.isim.getText().toString());
        assertEquals(profile.getString(R.string.yas) + ": 30", profile.yas.getText().toString());
        assertEquals(profile.getString(R.string.ulke) + ": Türkiye", profile.ulke.getText().toString());
        assertEquals(View.VISIBLE, profile.topbox.getVisibility());
        assertEquals(View.GONE, profile.vipbox.getVisibility());
        assertFalse(plain("server.example/api.php?param=UyeBilgileri"));
    }

    @Test
    public void aProfileThatArrivesAfterTheTabIsGoneIsDroppedAndItsBannersStop() throws Exception {
        me("Nehir", 0);
        MainActivity main = openMain();
        ProfileFragment profile = profile(main);
        profile.loadUserProfile();
        leave(main, profile);
        assertCancelled(profile.swipeTimer);
    }

    @Test
    public void aVipMemberGetsTheVipFrame() throws Exception {
        me("Cansu", 1);
        ProfileFragment vip = profile(openMain());
        assertEquals(View.VISIBLE, vip.vipbox.getVisibility());
        assertEquals(View.VISIBLE, vip.cerceve.getVisibility());
        // The main activity is opened again for a different stored member, so the frame must
        // follow the member now loaded rather than remain from the previous screen.
        me("Dora", 0);
        ProfileFragment nonVip = profile(openMain());
        assertEquals(View.GONE, nonVip.cerceve.getVisibility());
    }

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        JSONObject me = me("Ela", 0);
        MainActivity main = openMain();
        ProfileFragment profile = profile(main);
        // The two arrays are parallel: the row at index i must start the screen at index i, so a
        // new row needs its screen at the same position; rank_btn and siralama both lead to
        // Siralama.
        int[] rows = {R.id.cuzdan, R.id.dil, R.id.gizlilik, R.id.kullanici, R.id.hakkimizda, R.id.kimlik, R.id.ziyaret,
            R.id.match_query, R.id.edit_btn, R.id.ayarlar, R.id.wheel_btn, R.id.rank_btn, R.id.siralama, R.id.vip};
        Class<?>[] screens = {Market.class, DilAyari.class, Gizlilik.class, Sozlesme.class, Hakkimizda.class, KimlikDogrula.class,
            Ziyaretler.class, Eslesme.class, Duzenle.class, Ayarlar.class, LuckyWheel.class, Siralama.class, Siralama.class, Vip.class};
        for (int i = 0; i < rows.length; i++) {
            profile.v.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
        // MainActivity.userId is filled asynchronously and the avatar click passes it on, so the
        // test waits for it to match the seeded id before clicking.
        idleUntil(() -> MainActivity.userId.equals(String.valueOf(id(me))));
        profile.avatar.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(id(me)), intent.getStringExtra("uyeid"));
    }

    @Test
    public void bannersOpenAPageOrAScreen() throws Exception {
        me("Fulya", 0);
        MainActivity main = openMain();
        ProfileFragment profile = profile(main);
        // Banners arrive through a separate load, so the adapter can still be null after the
        // header is filled.
        idleUntil(() -> profile.adapter != null);
        String[] screens = {Browser.class.getName(), Siralama.class.getName(), KimlikDogrula.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // Pages are built straight from the adapter instead of by swiping; banner 0 opens
            // Browser with the title extra Kampanya, and banners 1 and 2 open Siralama and
            // KimlikDogrula.
            View page = (View) profile.adapter.instantiateItem(profile.viewPager, i);
            page.findViewById(R.id.banner).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], intent.getComponent().getClassName());
            if (i == 0) {
                assertEquals("Kampanya", intent.getStringExtra("baslik"));
            }
        }
    }

    @Test
    public void aVipMemberStartsABoostOnce() throws Exception {
        JSONObject me = me("Gizem", 1);
        ProfileFragment profile = profile(openMain());
        // A member seeded as VIP starts with three boosts, which boost_miktar shows.
        assertEquals("3", profile.boost_miktar.getText().toString());
        profile.boost.performClick();
        assertEquals(View.VISIBLE, profile.modal_content.getVisibility());
        assertEquals(profile.getString(R.string.aktif_et), profile.modal_btn.getText().toString());
        // Confirming the modal spends one boost: the member record goes from 3 to 2 and
        // boost_durum becomes 1. runUntil waits for both that and the modal closing, since
        // activation completes after the click returns.
        profile.modal_btn.performClick();
        runUntil(() -> profile.boost_durum == 1 && profile.modal_content.getVisibility() == View.GONE);
        assertEquals(2, me.getInt("boost_adet"));
        assertEquals("2", profile.boost_miktar.getText().toString());

        // With boost_durum at 1, a second tap only shows the already-active toast and leaves the
        // modal closed, so a boost cannot be started twice.
        profile.boost.performClick();
        assertEquals("Popülerlik arttırma zaten aktif", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.modal_content.getVisibility());
    }

    @Test
    public void theRewardedAdGivesGold() throws Exception {
        JSONObject me = me("Hülya", 0);
        ProfileFragment profile = profile(openMain());
        idleUntil(() -> profile.rewardedAd != null);
        profile.reklam.performClick();
        // optInt gives 0 while altin is absent, so this wait ends only when the reward has written
        // 10 to the member.
        idleUntil(() -> me.optInt("altin") == 10);
        idleUntil(() -> "Altın Yüklendi".equals(ShadowToast.getTextOfLatestToast()));
    }
}

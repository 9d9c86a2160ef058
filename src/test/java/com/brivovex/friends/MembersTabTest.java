/*
 * Tests the MembersFragment home tab inside MainActivity, seeding the backend through the TabsTest
 * helpers me and member. me returns the logged-in member's live backend record, and member takes a
 * name and a gender code that the list matches against t_cinsiyet. openMain starts MainActivity,
 * and home waits until the tab's userAdapter exists. Actions are clicks, scrolls, touch events and
 * direct calls such as onRefresh and loadUsers. Results are read from the fragment's lists and
 * views, the started intents and the backend record. The fragment's 1500 ms delays are passed with
 * pass before idleUntil waits for the answer.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.MembersFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashSet;

/** The home tab: the member list, the active strip, paging, the filter, banners, boost and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MembersTabTest extends TabsTest {

    /**
     * Finds the MembersFragment among main's tabs and idles until userAdapter is set, so the first
     * list is in place.
     */
    static MembersFragment home(MainActivity main) throws InterruptedException {
        MembersFragment home = tab(main, MembersFragment.class);
        idleUntil(() -> home.userAdapter != null);
        return home;
    }

    @Test
    public void listsTheSearchedMembersButNotTheMemberItself() throws Exception {
        // t_cinsiyet 1 keeps Buse, with code 1, and leaves out Cem, with code 2. The logged-in
        // member is not listed but shows in the username header.
        me("Ayla", 0).put("t_cinsiyet", 1);
        member("Buse", "1");
        member("Cem", "2");
        MembersFragment home = home(openMain());
        assertTrue(home.userNames.contains("Buse"));
        assertFalse(home.userNames.contains("Cem"));
        assertFalse(home.userNames.contains("Ayla"));
        assertEquals("Ayla", text(home.rootView, R.id.username));
        assertFalse(plain("api.example/api.php?param=Uyeler"));
    }

    @Test
    public void aListThatArrivesAfterTheTabIsGoneIsDroppedAndItsBannersStop() throws Exception {
        me("Nehir", 0);
        MainActivity main = openMain();
        MembersFragment home = home(main);
        // loadUsers is started and the tab left before the answer arrives; the late list is
        // dropped and bannerTimer is cancelled.
        home.loadUsers();
        leave(main, home);
        assertCancelled(home.bannerTimer);
    }

    @Test
    public void theActiveStripOpensAMember() throws Exception {
        me("Derya", 0);
        // Only Emre gets a fresh goruldu time, so the active strip starts with Emre and leaves out
        // Fikret and the logged-in member.
        JSONObject online = member("Emre", "2").put("goruldu", System.currentTimeMillis());
        member("Fikret", "2");
        MainActivity main = openMain();
        MembersFragment home = home(main);
        assertEquals("Emre", home.activeUsers.get(0).userName);
        for (MembersFragment.ActiveUser user : home.activeUsers) {
            assertFalse(user.userName.equals("Fikret") || user.userName.equals("Derya"));
        }
        row(home.activeList, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), intent.getComponent().getClassName());
        // The member's id travels as the string extra uyeid.
        assertEquals(String.valueOf(id(online)), intent.getStringExtra("uyeid"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        me("Gül", 0);
        for (int i = 0; i < 25; i++) {
            member("Hakan " + i, "2");
        }
        MembersFragment home = home(openMain());
        // The first page holds 20 of the 25 members.
        assertEquals(20, home.userIds.size());
        // The layout lets scrollTo reach the bottom; then 1500 ms pass for the delay before the
        // next page loads.
        layOut(home.rootView);
        home.scrollView.scrollTo(0, 100000);
        pass(1500);
        idleUntil(() -> home.userIds.size() > 20);
        // A set of the same size proves the next page added no duplicate ids.
        assertEquals(home.userIds.size(), new HashSet<>(home.userIds).size());
        assertTrue(home.userNames.contains("Hakan 0"));
    }

    @Test
    public void pullingToRefreshShowsNewMembers() throws Exception {
        me("Irmak", 0);
        MembersFragment home = home(openMain());
        member("Kaan", "2");
        // onRefresh shows loadingBox at once; after the delay Kaan is listed and the box hides
        // again.
        home.onRefresh();
        assertEquals(View.VISIBLE, home.loadingBox.getVisibility());
        pass(1500);
        idleUntil(() -> home.userNames.contains("Kaan") && home.loadingBox.getVisibility() == View.GONE);
    }

    @Test
    public void theFilterIsSavedAndTheListFollowsIt() throws Exception {
        JSONObject me = me("Lale", 0);
        // Each other candidate differs from Mert in one filter: Nuri by country, Oya by gender
        // code and Pars by age 50. So a male, DE, 24 to 41 filter leaves Mert alone.
        member("Mert", "2").put("lokasyon", "DE").put("dgunu", (LocalDate.now().getYear() - 30) + "-1-1");
        member("Nuri", "2").put("lokasyon", "TR").put("dgunu", (LocalDate.now().getYear() - 30) + "-1-1");
        member("Oya", "1").put("lokasyon", "DE").put("dgunu", (LocalDate.now().getYear() - 30) + "-1-1");
        member("Pars", "2").put("lokasyon", "DE").put("dgunu", (LocalDate.now().getYear() - 50) + "-1-1");
        MainActivity main = openMain();
        MembersFragment home = home(main);

        home.rootView.findViewById(R.id.filter_btn).performClick();
        assertEquals(View.VISIBLE, home.filterContent.getVisibility());
        // Checking female, then male, leaves the last choice, 2, in selectedGender.
        home.femaleCheck.performClick();
        assertEquals("1", home.selectedGender);
        home.maleCheck.performClick();
        assertEquals("2", home.selectedGender);
        assertEquals(main.getString(R.string.erkek), home.genderText.getText().toString());

        home.countryText.performClick();
        assertEquals(View.VISIBLE, home.countryBox.getVisibility());
        idleUntil(() -> home.countryAdapter != null && home.countryAdapter.getItemCount() > 2);
        // The DE row is found by its code instead of a fixed position.
        int germany = 0;
        while (!home.countryItems.get(germany).code.equals("DE")) {
            germany++;
        }
        row(home.countryList, germany).performClick();
        assertEquals("DE", home.selectedCountry);
        assertEquals("Almanya", home.countryText.getText().toString());
        assertEquals(View.GONE, home.countryBox.getVisibility());

        layOut(home.rootView);
        // The first drag moves the low thumb from 18 to 24, and the second moves the high thumb
        // from 80 to 41.
        drag(home.ageSeekbar, 18, 24);
        assertEquals("24 - 80+", home.ageRangeText.getText().toString());
        drag(home.ageSeekbar, 80, 41);
        assertEquals("24 - 41", home.ageRangeText.getText().toString());
        // ara saves the filter to the backend record, finishes MainActivity and starts it again.
        home.rootView.findViewById(R.id.ara).performClick();
        idleUntil(() -> main.isFinishing());
        assertEquals(MainActivity.class.getName(), next(main));
        assertEquals(2, me.getInt("t_cinsiyet"));
        assertEquals("DE", me.getString("t_ulke_kodu"));
        assertEquals(24, me.getInt("kucuk_yas"));
        assertEquals(41, me.getInt("buyuk_yas"));

        // A fresh screen reads the saved filter back: only Mert, Almanya, and 24 - 41.
        MembersFragment again = home(openMain());
        assertEquals(1, again.userNames.size());
        assertEquals("Mert", again.userNames.get(0));
        assertEquals("Almanya", again.countryText.getText().toString());
        assertEquals("24 - 41", again.ageRangeText.getText().toString());
    }

    /** Drags the age bar's thumb at one age to another, as a finger does; the bar spans 18..80 inside a thumb's radius. */
    static void drag(View bar, int fromAge, int toAge) {
        // The touchable span starts a quarter of the bar's height inside the left padding and ends
        // as far inside the right padding.
        float left = bar.getPaddingLeft() + bar.getHeight() / 4f;
        // 62 steps cover ages 18 to 80. E.g. width 662, height 40 and no padding give left 10 and
        // step (662 - 10 - 10) / 62 ≈ 10.35, so age 24 sits at 10 + 6 × 10.35 ≈ 72.
        float step = (bar.getWidth() - bar.getPaddingRight() - bar.getHeight() / 4f - left) / 62f;
        float y = bar.getHeight() / 2f;
        // The three events share one down time and follow 50 ms apart, so the bar reads them as
        // one drag.
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, left + (fromAge - 18) * step, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, left + (toAge - 18) * step, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, left + (toAge - 18) * step, y, 0));
    }

    @Test
    public void bannersOpenAPageOrAScreen() throws Exception {
        me("Rana", 0);
        MainActivity main = openMain();
        MembersFragment home = home(main);
        idleUntil(() -> home.bannerAdapter != null);
        assertEquals(3, home.bannerAdapter.getCount());
        String[] screens = {Browser.class.getName(), Siralama.class.getName(), KimlikDogrula.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // Pages are instantiated through the adapter directly, so each of the three banners
            // can be clicked without scrolling the pager.
            View page = (View) home.bannerAdapter.instantiateItem(home.bannerPager, i);
            page.findViewById(R.id.banner).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], intent.getComponent().getClassName());
            if (i == 0) {
                // The page banner also carries its title as baslik and its address as url.
                assertEquals("Kampanya", intent.getStringExtra("baslik"));
                assertEquals("http://service.example/assets/sayfalar/kampanya.html", intent.getStringExtra("url"));
            }
        }
    }

    @Test
    public void aVipMemberStartsABoost() throws Exception {
        // The member is created with vip 1 before the boost is started.
        JSONObject me = me("Seda", 1);
        MembersFragment home = home(openMain());
        // The amount text holds two characters before the amount string.
        assertEquals(home.getString(R.string.amount), home.boostAmountText.getText().toString().substring(2));
        home.rootView.findViewById(R.id.boost_btn).performClick();
        assertEquals(View.VISIBLE, home.boostModal.getVisibility());
        // Confirming hides boostBoxLayout, shows boostLayout and the boost_scucess toast, and
        // stores boost_adet 2 on the backend.
        home.boostModalButton.performClick();
        idleUntil(() -> home.boostLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.boostBoxLayout.getVisibility());
        assertEquals(home.getString(R.string.boost_scucess), ShadowToast.getTextOfLatestToast());
        assertEquals(2, me.getInt("boost_adet"));
        runUntil(() -> home.boostModal.getVisibility() == View.GONE);
    }

    @Test
    public void theShortcutsOpenTheirScreens() throws Exception {
        me("Tuba", 0);
        MainActivity main = openMain();
        MembersFragment home = home(main);
        // Buttons and screens are paired by index, and each click must start its screen.
        int[] buttons = {R.id.wallet_btn, R.id.noti_btn, R.id.approve_btn, R.id.new_user_btn, R.id.yakin_btn};
        Class<?>[] screens = {Market.class, Bildirimler.class, KimlikDogrula.class, YeniKullanici.class, Yakindakiler.class};
        for (int i = 0; i < buttons.length; i++) {
            home.rootView.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void theBellCountsTheNotificationsSinceTheyWereLastOpened() throws Exception {
        JSONObject me = me("Umay", 0);
        JSONObject veli = member("Veli", "2");
        // Two likes and one visit make three notifications, shown as 3 on the bell.
        MemberEvents.like(id(veli), id(me));
        MemberEvents.like(id(member("Can", "2")), id(me));
        MemberEvents.visit(veli.getString("mail"), id(me));
        assertEquals("3", home(openMain()).notiCountText.getText().toString());

        Bildirimler notifications = Robolectric.setupActivity(Bildirimler.class);
        idleUntil(() -> notifications.notificationAdapter != null);
        // Before Ayarlar opens, prefs bildirim is 1; the first switch click stores bildirim_ayari
        // 0 and the second stores 1.
        prefs().edit().putInt("bildirim", 1).commit();
        Ayarlar settings = Robolectric.setupActivity(Ayarlar.class);
        settings.bildirim_switch.performClick();
        idleUntil(() -> me.optInt("bildirim_ayari", -1) == 0);
        settings.bildirim_switch.performClick();
        idleUntil(() -> me.optInt("bildirim_ayari", -1) == 1);
        // After the notifications screen was opened, the bell reads 0.
        assertEquals("0", home(openMain()).notiCountText.getText().toString());
    }
}

/*
 * Checks that the main screen's tabs hold back VIP features from non-VIP members: the home boost,
 * the fingerprint match, the names and actions in the likes list, and the profile boost. Each test
 * logs a member in through the base class's me(), with vip 0 or 1, and opens the main screen. It
 * then clicks through one tab's views and checks which pop-up or next screen appears. Finally it
 * checks the member's backend record to see whether the server stored a boost ("boost_bitis") or a
 * like back.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.listeners.LikesFragment;
import app.listeners.MembersFragment;
import app.listeners.ProfileFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the tabs keep for VIP members, and a boost only while one is left. */
@RunWith(RobolectricTestRunner.class)
public class TabGatesTest extends TabsTest {

    @Test
    public void theHomeBoostIsForVipMembersWithABoostLeft() throws Exception {
        // A non-VIP member taps the home boost and gets the VIP pop-up instead of the boost
        // pop-up.
        me("Ahu", 0);
        MembersFragment nonVip = MembersTabTest.home(openMain());
        nonVip.rootView.findViewById(R.id.boost_btn).performClick();
        assertEquals(View.VISIBLE, nonVip.vipModal.getVisibility());
        assertEquals(View.GONE, nonVip.boostModal.getVisibility());

        // The VIP member's boost count is set to zero on the backend record before the screen
        // opens, so she has no boost left from the start.
        JSONObject none = me("Banu", 1).put("boost_adet", 0);
        MembersFragment vip = MembersTabTest.home(openMain());
        vip.rootView.findViewById(R.id.boost_btn).performClick();
        vip.boostModalButton.performClick();
        // With no boost left, confirming gives the boost_amount_desc toast and leaves the boost
        // pop-up open, and the server stores no boost end time.
        assertEquals(vip.getString(R.string.boost_amount_desc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vip.boostModal.getVisibility());
        assertFalse(none.has("boost_bitis"));
    }

    @Test
    public void theServerRefusesABoostWhenNoneIsLeft() throws Exception {
        JSONObject me = me("Ceren", 1);
        MembersFragment home = MembersTabTest.home(openMain());
        // The count drops to zero only after the screen has loaded, so the refusal has to come
        // from the server's answer; that answer arrives asynchronously, so the test waits for its
        // toast.
        me.put("boost_adet", 0);
        home.rootView.findViewById(R.id.boost_btn).performClick();
        home.boostModalButton.performClick();
        idleUntil(() -> home.getString(R.string.boost_amount_desc).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.boostLayout.getVisibility());
        assertFalse(me.has("boost_bitis"));
    }

    @Test
    public void theFingerprintMatchIsForVipMembers() throws Exception {
        me("Damla", 0);
        MainActivity nonVip = openMain();
        MembersTabTest.home(nonVip).rootView.findViewById(R.id.finger_btn).performClick();
        assertEquals(View.VISIBLE, nonVip.vipContent.getVisibility());
        // A null result means the non-VIP tap started no screen at all, only the VIP pop-up.
        assertNull(next(nonVip));

        me("Esra", 1);
        MainActivity vip = openMain();
        // The activity's fingerStatus is set directly before the tap; with it at 1, a VIP member's
        // tap opens FingerEslesme.
        vip.fingerStatus = 1;
        MembersTabTest.home(vip).rootView.findViewById(R.id.finger_btn).performClick();
        assertEquals(FingerEslesme.class.getName(), next(vip));
    }

    @Test
    public void likersAreHiddenFromOtherMembers() throws Exception {
        JSONObject me = me("Figen", 0);
        // The liker is a man (gender "2") and likes the logged-in woman on the backend before the
        // main screen opens, so her likes tab lists him in row 0.
        JSONObject liker = member("Gani", "2");
        MemberEvents.like(id(liker), id(me));
        MainActivity main = openMain();
        LikesFragment likes = LikesTabTest.likes(main);
        LikesFragment.BegeniViewHolder row = (LikesFragment.BegeniViewHolder) likes.likesRecycler.getChildViewHolder(row(likes.likesRecycler, 0));
        // A non-VIP member sees the liker's name masked as five asterisks.
        assertEquals("*****", row.isim.getText().toString());

        // Liking back shows the VIP content and leaves the row's status text unchanged.
        row.begen.performClick();
        assertEquals(View.VISIBLE, main.vipContent.getVisibility());
        assertEquals(likes.getString(R.string.size_kalbini_gonderdi), row.durum.getText().toString());
        // The VIP content is hidden by hand so that the photo tap must show it again on its own.
        main.vipContent.setVisibility(View.GONE);
        row.resim.performClick();
        assertEquals(View.VISIBLE, main.vipContent.getVisibility());
        assertNull(next(main));
        // No like back reached the liker's record: either he has no "begeniler" array, or it is
        // empty.
        assertFalse(liker.has("begeniler") && liker.getJSONArray("begeniler").length() > 0);
    }

    @Test
    public void theProfileBoostLeadsOtherMembersToVip() throws Exception {
        JSONObject me = me("Hilal", 0);
        MainActivity main = openMain();
        ProfileFragment profile = ProfileTabTest.profile(main);
        // For a non-VIP member, the profile boost's pop-up button reads vip_uye_ol and opens the
        // Vip screen, then the pop-up closes.
        profile.boost.performClick();
        assertEquals(profile.getString(R.string.vip_uye_ol), profile.modal_btn.getText().toString());
        profile.modal_btn.performClick();
        assertEquals(Vip.class.getName(), next(main));
        runUntil(() -> profile.modal_content.getVisibility() == View.GONE);
        assertFalse(me.has("boost_bitis"));
    }
}

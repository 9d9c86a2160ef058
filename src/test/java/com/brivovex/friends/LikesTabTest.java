/*
 * Tests the likes tab of the main screen against likes recorded through MemberEvents. The helper
 * waits for the fragment's adapter, which is set once the first page has arrived, before any list
 * is read. Each row carries a durum value: 0 for a like the member has not returned, 1 for one the
 * member liked back. The row text and like button follow that value. The list arrives in pages of
 * 20; scrolling to the end loads more, and a refresh replaces it.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.listeners.LikesFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

/** The likes tab: the likes the member received, liking back, profiles, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class LikesTabTest extends TabsTest {

    static LikesFragment likes(MainActivity main) throws InterruptedException {
        LikesFragment likes = tab(main, LikesFragment.class);
        idleUntil(() -> likes.adaptor != null);
        return likes;
    }

    static void like(JSONObject from, JSONObject to) throws Exception {
        MemberEvents.like(id(from), id(to));
    }

    @Test
    public void listsTheLikesReceivedWithTheLikedBackOnes() throws Exception {
        JSONObject me = me("Ada", 1);
        JSONObject liked = member("Baran", "2");
        // Baran and the member like each other, while Can's like stays unreturned. Can, whose like
        // came last, is at index 0.
        like(liked, me);
        like(me, liked);
        like(member("Can", "2"), me);
        LikesFragment likes = likes(openMain());
        assertEquals(2, likes.likeItems.size());
        assertEquals("Can", likes.likeItems.get(0).isim);
        assertEquals(0, likes.likeItems.get(0).durum);
        assertEquals(1, likes.likeItems.get(1).durum);
        LikesFragment.BegeniViewHolder row = (LikesFragment.BegeniViewHolder) likes.likesRecycler.getChildViewHolder(row(likes.likesRecycler, 1));
        assertEquals("Baran", row.isim.getText().toString());
        assertEquals(likes.getString(R.string.ask_kokusu), row.durum.getText().toString());
        // A returned like shows ask_kokusu and hides the like button.
        assertEquals(View.GONE, row.begen.getVisibility());
    }

    @Test
    public void aVipMemberLikesBack() throws Exception {
        JSONObject me = me("Ece", 1);
        JSONObject liker = member("Doruk", "2");
        like(liker, me);
        LikesFragment likes = likes(openMain());
        LikesFragment.BegeniViewHolder row = (LikesFragment.BegeniViewHolder) likes.likesRecycler.getChildViewHolder(row(likes.likesRecycler, 0));
        assertEquals(likes.getString(R.string.size_kalbini_gonderdi), row.durum.getText().toString());
        row.begen.performClick();
        // The row text switches to ask_kokusu right at the tap, before the test waits for
        // anything.
        assertEquals(likes.getString(R.string.ask_kokusu), row.durum.getText().toString());
        idleUntil(() -> likes.likeAnimation.getVisibility() == View.VISIBLE);
        JSONArray back = liker.getJSONArray("begeniler");
        // The like back is recorded on the liker's begeniler, as its last entry.
        assertEquals(id(me), back.getJSONObject(back.length() - 1).getInt("id"));
        // Three seconds later the animation is gone again.
        pass(3000);
        assertEquals(View.GONE, likes.likeAnimation.getVisibility());
    }

    @Test
    public void aVipMemberOpensALikersProfile() throws Exception {
        JSONObject me = me("Ferda", 1);
        JSONObject liker = member("Gökhan", "2");
        like(liker, me);
        MainActivity main = openMain();
        LikesFragment likes = likes(main);
        LikesFragment.BegeniViewHolder row = (LikesFragment.BegeniViewHolder) likes.likesRecycler.getChildViewHolder(row(likes.likesRecycler, 0));
        row.resim.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(id(liker)), intent.getStringExtra("uyeid"));
    }

    @Test
    public void scrollingToTheEndLoadsMoreLikes() throws Exception {
        JSONObject me = me("Hale", 1);
        for (int i = 0; i < 25; i++) {
            // Creates 25 likes against a page size of 20, so exactly one more page of 5 is needed.
            like(member("Ilgaz " + i, "2"), me);
        }
        LikesFragment likes = likes(openMain());
        assertEquals(20, likes.likeItems.size());
        // Lays the list out so that the scroll can move and reach its end.
        layOut(likes.likesRecycler);
        likes.likesRecycler.scrollBy(0, 100000);
        // kapali_kutu is visible while the next page is pending and hidden once it has arrived.
        assertEquals(View.VISIBLE, likes.kapali_kutu.getVisibility());
        pass(1500);
        idleUntil(() -> likes.likeItems.size() == 25 && likes.kapali_kutu.getVisibility() == View.GONE);
        HashSet<Integer> ids = new HashSet<>();
        for (LikesFragment.Begeni like : likes.likeItems) {
            ids.add(like.id);
        }
        // 25 distinct ids show that the second page added the remaining 5 without repeating any of
        // the first 20.
        assertEquals(25, ids.size());
    }

    @Test
    public void pullingToRefreshShowsNewLikes() throws Exception {
        JSONObject me = me("Jale", 1);
        LikesFragment likes = likes(openMain());
        // With no likes yet, the empty box shows. The like added afterwards appears only through
        // the refresh.
        assertEquals(View.VISIBLE, likes.bos_kutu.getVisibility());
        like(member("Kerem", "2"), me);
        likes.onRefresh();
        pass(1500);
        idleUntil(() -> likes.likeItems.size() == 1);
        assertEquals("Kerem", likes.likeItems.get(0).isim);
        assertEquals(View.VISIBLE, likes.likesRecycler.getVisibility());
    }
}

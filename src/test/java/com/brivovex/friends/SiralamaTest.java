/*
 * Robolectric tests for Siralama, the ranking screen with one tab by gold and one by likes
 * received. Members are created through login and given gold or likes on the backend before the
 * screen opens. Each tab shows its top three in fixed views and the rest in a RecyclerView
 * starting at rank 4. assertOpensProfile is the shared check that tapping a photo starts UyeDetay
 * for that member's id.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;

@RunWith(RobolectricTestRunner.class)
public class SiralamaTest extends BackendTest {

    /**
     * Clicks the photo and requires UyeDetay to start with the member id passed as the string
     * extra uyeid.
     */
    static void assertOpensProfile(Siralama screen, View photo, int member) {
        photo.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(member), detail.getStringExtra("uyeid"));
    }

    @Test
    public void theRichestShowOnThePodiumAndTheRestInTheList() throws Exception {
        int[] rich = new int[5];
        for (int i = 0; i < rich.length; i++) {
            rich[i] = login("Zengin " + (i + 1), "zengin" + i + "@mail.example", "x");
            // Gold falls by 1000 per member (90000, 89000 down to 86000), so the order is fixed; a
            // common birth date makes the age in the list row predictable.
            backend.member(rich[i]).put("altin", 90000 - i * 1000).put("dgunu", "2000-01-01");
        }
        Siralama screen = Robolectric.setupActivity(Siralama.class);
        idleUntil(() -> screen.richestAdapter != null && screen.richestAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.tab1Layout.getVisibility());
        // The podium views are laid out second, first, third: tab1Name2 holds rank 1, tab1Name1
        // rank 2 and tab1Name3 rank 3.
        assertEquals("Zengin 1", screen.tab1Name2.getText().toString());
        assertEquals("90000", screen.tab1Coin2.getText().toString());
        assertEquals("Zengin 2", screen.tab1Name1.getText().toString());
        assertEquals("Zengin 3", screen.tab1Name3.getText().toString());
        // richestEntries starts after the podium, so index 0 is rank 4 with 87000; its name has
        // the age appended, computed by Period from 2000-01-01 to today.
        Siralama.RichestEntry fourth = screen.richestEntries.get(0);
        assertEquals("4", fourth.rank);
        assertEquals("Zengin 4, " + Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears(), fourth.name);
        assertEquals("87000", fourth.coins);

        assertOpensProfile(screen, screen.tab1Image2, rich[0]);
        assertOpensProfile(screen, screen.tab1Image1, rich[1]);
        assertOpensProfile(screen, screen.tab1Image3, rich[2]);
        // Row 1 of the list is rank 5, the last member, rich[4].
        assertOpensProfile(screen, holder(screen.richestRecycler, 1).itemView.findViewById(R.id.resim), rich[4]);
        // No member here is VIP, so the frame on the first row is hidden.
        assertEquals(View.GONE, holder(screen.richestRecycler, 0).itemView.findViewById(R.id.cerceve).getVisibility());
    }

    @Test
    public void theSecondTabRanksByLikesReceived() throws Exception {
        int[] liked = new int[5];
        for (int i = 0; i < liked.length; i++) {
            liked[i] = login("Sevilen " + (i + 1), "sevilen" + i + "@mail.example", "x");
        }
        int[] fans = new int[6];
        for (int n = 0; n < fans.length; n++) {
            fans[n] = login("Hayran " + (n + 1), "hayran" + n + "@mail.example", "x");
        }
        // Sevilen 1 gets six likes, Sevilen 2 five, and so on
        for (int i = 0; i < liked.length; i++) {
            // Fan n likes liked[i] only while n < 6 - i, so the counts are 6 down to 2, all
            // distinct, and no fan likes the same member twice.
            for (int n = 0; n < fans.length - i; n++) {
                MemberEvents.like(fans[n], liked[i]);
            }
        }
        // Making the fourth most liked member VIP lets the list compare the frame on row 0 (rank
        // 4, three likes) with row 1 (rank 5) without it.
        backend.member(liked[3]).put("vip", 1);
        Siralama screen = Robolectric.setupActivity(Siralama.class);
        // Waits for more than one popular entry so both list rows exist before the tab is
        // switched.
        idleUntil(() -> screen.popularAdapter != null && screen.popularEntries.size() > 1);

        // Switching tabs swaps which layout is visible; the test switches back at the end to check
        // the reverse.
        screen.tab2Button.performClick();
        assertEquals(View.VISIBLE, screen.tab2Layout.getVisibility());
        assertEquals(View.GONE, screen.tab1Layout.getVisibility());
        assertEquals("Sevilen 1", screen.firstNameView.getText().toString());
        assertEquals("6", screen.firstTotalView.getText().toString());
        assertEquals("Sevilen 2", screen.secondNameView.getText().toString());
        assertEquals("Sevilen 3", screen.thirdNameView.getText().toString());
        assertOpensProfile(screen, screen.firstImageView, liked[0]);
        assertOpensProfile(screen, screen.secondImageView, liked[1]);
        assertOpensProfile(screen, screen.thirdImageView, liked[2]);

        View vipRow = holder(screen.popularRecycler, 0).itemView;
        assertEquals("4", text(vipRow, R.id.no));
        // On this tab the row's altin view holds the like count, 3 for rank 4.
        assertEquals("3", text(vipRow, R.id.altin));
        assertEquals(View.VISIBLE, vipRow.findViewById(R.id.cerceve).getVisibility());
        assertEquals(View.GONE, holder(screen.popularRecycler, 1).itemView.findViewById(R.id.cerceve).getVisibility());
        assertOpensProfile(screen, vipRow.findViewById(R.id.resim), liked[3]);

        screen.tab1Button.performClick();
        assertEquals(View.VISIBLE, screen.tab1Layout.getVisibility());
        assertEquals(View.GONE, screen.tab2Layout.getVisibility());
    }
}

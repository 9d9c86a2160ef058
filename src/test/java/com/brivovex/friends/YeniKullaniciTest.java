/*
 * Checks the new-members list against the fake backend. Its Uyeler and YeniUyeGetir answers hold
 * members of the asker's wanted gender, country and age range, boosted ones first and then the
 * highest id, twenty per page. Each test logs a member in, adds women, opens the screen and checks
 * the cards, paging, refresh and what a card opens.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New members (YeniKullanici), the newest first. */
@RunWith(RobolectricTestRunner.class)
public class YeniKullaniciTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        MemberEvents.setAsideEarlierMembers();
    }

    /** A woman, the gender a new member searches for. */
    private static int woman(String isim, String mail) throws Exception {
        int id = backend.addMember(isim, mail, "x");
        // cinsiyet "1" is what a member with the default cinsiyet "0" searches for; the birth date
        // gives the age that the search's age range is checked against.
        backend.member(id).put("cinsiyet", "1").put("dgunu", "2000-1-1");
        return id;
    }

    private static YeniKullanici open() throws InterruptedException {
        YeniKullanici screen = Robolectric.setupActivity(YeniKullanici.class);
        settle(() -> screen.uyeAdapter != null && screen.uyeRc.getChildCount() > 0);
        return screen;
    }

    private static View card(YeniKullanici screen, int position) {
        return screen.uyeRc.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheNewestMembersButNotTheMemberItself() throws Exception {
        int me = login("Elif", "elif+1@mail.example", "x"); // a '+' in the mail reaches the backend as it is
        // This member searches for its own gender, so the backend lists the member itself too; a
        // count of 2 shows that the screen leaves it out.
        backend.member(me).put("cinsiyet", "1").put("t_cinsiyet", 1);
        woman("Ayşe", "ayse-n1@mail.example");
        woman("Zeynep", "zeynep-n1@mail.example");
        YeniKullanici screen = open();
        assertEquals(2, screen.uyeAdapter.getItemCount());
        // Zeynep was added last, so her higher id puts her first.
        assertEquals("Zeynep", text(card(screen, 0), R.id.isim));
        assertEquals("Ayşe", text(card(screen, 1), R.id.isim));
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
        // The home list must not have been requested without TLS.
        assertFalse(plain("api.example/api.php?param=Uyeler"));
    }

    @Test
    public void scrollingToTheEndLoadsMoreMembers() throws Exception {
        // A newly added member has cinsiyet "0", so it searches for cinsiyet 1, the women added
        // below.
        login("Emre", "emre2@mail.example", "x");
        for (int i = 0; i < 25; i++) {
            woman("Üye " + i, "uye" + i + "-n2@mail.example");
        }
        YeniKullanici screen = open();
        // With 25 women the first answer holds 20; scrolling asks for the next page from row 20,
        // which holds the other 5.
        assertEquals(20, screen.uyeAdapter.getItemCount());
        MemberEvents.scrollToEnd(screen.uyeRc);
        settle(() -> screen.uyeAdapter.getItemCount() == 25);
        assertEquals(View.GONE, screen.progress.getVisibility());
    }

    @Test
    public void pullingToRefreshShowsNewMembers() throws Exception {
        login("Emre", "emre3@mail.example", "x");
        YeniKullanici screen = Robolectric.setupActivity(YeniKullanici.class);
        settle(() -> screen.uyeAdapter != null);
        // No woman exists yet, so the first answer is empty.
        assertEquals(View.VISIBLE, screen.emptyBox.getVisibility());
        woman("Ayşe", "ayse-n3@mail.example");
        screen.onRefresh();
        settle(() -> screen.uyeAdapter.getItemCount() == 1 && screen.uyeRc.getChildCount() == 1);
        assertEquals(View.GONE, screen.emptyBox.getVisibility());
        assertEquals(View.GONE, screen.loadingBox.getVisibility());
    }

    @Test
    public void aCardOpensTheMember() throws Exception {
        login("Emre", "emre4@mail.example", "x");
        int ayse = woman("Ayşe", "ayse-n4@mail.example");
        YeniKullanici screen = open();
        card(screen, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(ayse), detail.getStringExtra("uyeid"));
    }
}

/*
 * Exercises the random match screen against the test backend, whose member records the tests both
 * seed and read back to check the gold balance. Every test logs in a searcher and creates
 * candidates first. It then opens the screen and waits for the member data and country list before
 * tapping anything. A search ends in one of two visible states: the match layout with a partner,
 * or the popup. The gold arithmetic follows a price of 10 per search that finds someone, so 30
 * gold allows three. A search that finds nobody, or that the balance cannot cover, takes nothing.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import games.moisoni.google_iab.BillingConnector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The random match: a search costs gold (10) and shows the partner after a countdown. */
@RunWith(RobolectricTestRunner.class)
public class EslesmeTest extends BackendTest {

    /** A member of the given gender ("1" woman, "2" man) living in the given country. */
    static JSONObject member(String isim, String mail, String cinsiyet, String lokasyon, String ulkem) throws Exception {
        // Seeds the candidate on the stored record right after adding it. The returned object is
        // that record, so later puts by a test, such as a photo, still reach the backend.
        int id = backend.addMember(isim, mail, "x");
        return backend.member(id).put("cinsiyet", cinsiyet).put("lokasyon", lokasyon).put("ulkem", ulkem);
    }

    /** Logs in a man with gold for three matches who looks for women of one country. */
    static JSONObject searcher(String mail, String country) throws Exception {
        // The searcher gets cinsiyet "2" and 30 gold. t_ulke_kodu becomes the country the screen
        // searches in, as the first test reads back.
        return backend.member(login("Kerem", mail, "x")).put("cinsiyet", "2").put("altin", 30).put("t_ulke_kodu", country);
    }

    private static Eslesme open() throws Exception {
        Eslesme screen = Robolectric.setupActivity(Eslesme.class);
        // Both values are set only after the screen's own loads have answered, so waiting on them
        // puts every later tap after the load.
        idleUntil(() -> screen.goldText.getText().length() > 0 && screen.countryAdapter != null);
        return screen;
    }

    private static void search(Eslesme screen, View button) throws InterruptedException {
        button.performClick();
        // Waits for either outcome, since a search that cannot be paid or finds nobody ends in the
        // popup instead of a match.
        runUntil(() -> screen.matchLayout.getVisibility() == View.VISIBLE || screen.modalContent.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsTheOwnProfileAndCoins() throws Exception {
        searcher("kerem1@mail.example", "TR").put("isim", "Kerem Ak");
        Eslesme screen = open();
        assertEquals("Kerem Ak", screen.myName.getText().toString());
        assertEquals("30 " + screen.getString(R.string.altin), screen.goldText.getText().toString());
        assertEquals(screen.getString(R.string.kadin), screen.genderText.getText().toString());
        // The screen starts with search gender 1, shown as kadin, and takes its country from the
        // searcher's t_ulke_kodu.
        assertEquals(1, screen.gender);
        assertEquals("TR", screen.country);
        assertFalse(plain("matchapp.example/api.php?param=UyeBilgileri"));
    }

    @Test
    public void aSearchShowsThePartnerForItsGold() throws Exception {
        JSONObject me = searcher("kerem2@mail.example", "AZ");
        JSONObject ayse = member("Ayşe", "ayse2@mail.example", "1", "AZ", "Azerbaycan");
        Eslesme screen = open();
        search(screen, screen.startButton);
        assertEquals(View.VISIBLE, screen.matchLayout.getVisibility());
        assertEquals("Ayşe", screen.partnerName.getText().toString());
        assertEquals("Azerbaycan", screen.rightCountry.getText().toString());
        assertEquals(String.valueOf(ayse.getInt("id")), screen.guestId);
        // One paid search: 30 - 10 = 20, read from the stored record the backend updated.
        assertEquals(20, me.getInt("altin"));
    }

    @Test
    public void skipSearchesAgainAndShowsTheNextResult() throws Exception {
        JSONObject me = searcher("kerem3@mail.example", "GB");
        member("Emma", "emma3@mail.example", "1", "GB", "Birleşik Krallık");
        Eslesme screen = open();
        search(screen, screen.startButton);
        // Skip hides the match at once and starts another search. With a single candidate the same
        // partner comes back, and two searches leave 30 - 20 = 10.
        screen.skipButton.performClick();
        assertEquals(View.GONE, screen.matchLayout.getVisibility());
        runUntil(() -> screen.matchLayout.getVisibility() == View.VISIBLE);
        assertEquals("Emma", screen.partnerName.getText().toString());
        assertEquals(10, me.getInt("altin"));
    }

    @Test
    public void withoutGoldForAMatchThePopupLeadsToTheMarketWhereGoldBuysMore() throws Exception {
        // The balance starts at 29. The first search leaves 19 and the skip's search leaves 9. The
        // third attempt finds 9 below the price of 10, so the popup appears and the balance stays
        // at 9.
        JSONObject me = searcher("kerem4@mail.example", "TR").put("altin", 29);
        member("Zeynep", "zeynep4@mail.example", "1", "TR", "Türkiye");
        Eslesme screen = open();
        search(screen, screen.startButton);
        screen.skipButton.performClick();
        runUntil(() -> screen.matchLayout.getVisibility() == View.VISIBLE);
        screen.skipButton.performClick();
        runUntil(() -> screen.modalContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.matchLayout.getVisibility());
        assertEquals(9, me.getInt("altin"));
        screen.modalNext.performClick();
        assertEquals(Market.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Market market = MarketTest.open();
        // Queues an approved purchase of the 100 gold product before the row is tapped, so the
        // market's billing flow completes with it.
        BillingConnector.approveNextPurchase("altin_100", MarketTest.playJson("altin_100"), "signature");
        MarketTest.row(market, 0).performClick();
        settle(() -> market.getString(R.string.yukleme_basarili).equals(ShadowToast.getTextOfLatestToast()));
        Eslesme again = open();
        // 9 left plus 100 bought gives 109, and the next search brings it to 99.
        assertEquals("109 " + again.getString(R.string.altin), again.goldText.getText().toString());
        search(again, again.startButton);
        assertEquals(View.VISIBLE, again.matchLayout.getVisibility());
        assertEquals(99, me.getInt("altin"));
    }

    @Test
    public void talkOpensTheChatWithThePartner() throws Exception {
        searcher("kerem5@mail.example", "EG");
        JSONObject nour = member("Nour", "nour5@mail.example", "1", "EG", "Mısır").put("resim", "nour.jpg").put("onay", 1);
        Eslesme screen = open();
        search(screen, screen.startButton);
        screen.talkButton.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        assertEquals("Nour", chat.getStringExtra("isim"));
        assertEquals("http://api.example/assets/profiller/nour.jpg", chat.getStringExtra("resim"));
        assertEquals(String.valueOf(nour.getInt("id")), chat.getStringExtra("misafirid"));
        assertEquals(1, chat.getIntExtra("onay", 0));
        // The chat gets the partner's name, a full photo URL built from the stored file name, the
        // partner's id and the onay value. The match screen then closes behind it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theGenderPickerChangesWhoIsFound() throws Exception {
        searcher("kerem6@mail.example", "SA");
        member("Leyla", "leyla6@mail.example", "1", "SA", "Suudi Arabistan");
        member("Ali", "ali6@mail.example", "2", "SA", "Suudi Arabistan");
        Eslesme screen = open();
        screen.genderText.performClick();
        assertEquals(View.VISIBLE, screen.blackArea.getVisibility());
        screen.maleButton.performClick();
        // The gender change is applied once the overlay is gone. Only then does the search look
        // for gender 2, finding Ali rather than Leyla.
        runUntil(() -> screen.blackArea.getVisibility() == View.GONE);
        assertEquals(2, screen.gender);
        assertEquals(screen.getString(R.string.erkek), screen.genderText.getText().toString());
        search(screen, screen.startButton);
        assertEquals("Ali", screen.partnerName.getText().toString());
    }

    @Test
    public void thePickedCountryIsSearchedAndNobodyThereCostsNoCoin() throws Exception {
        JSONObject me = searcher("kerem7@mail.example", "TR");
        Eslesme screen = open();
        screen.countryText.performClick();
        assertEquals(View.VISIBLE, screen.countryDropdown.getVisibility());
        // A measure and layout pass makes the RecyclerView bind its rows; without it,
        // findViewHolderForAdapterPosition has no holder to return.
        screen.countryList.measure(0, 0);
        screen.countryList.layout(0, 0, 1000, 2000);
        screen.countryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("DE", screen.country);
        // The label is shortened to "Almany...", while the stored country is the code "DE".
        assertEquals("Almany...", screen.countryText.getText().toString());
        assertEquals(View.GONE, screen.countryDropdown.getVisibility());
        search(screen, screen.startButton);
        assertEquals(View.VISIBLE, screen.modalContent.getVisibility());
        // Nobody lives in DE, so the search ends in the popup and the 30 gold stay untouched.
        assertEquals(30, me.getInt("altin"));
    }

    @Test
    public void likeShowsTheHeartAndBackLeaves() throws Exception {
        searcher("kerem8@mail.example", "TR");
        Eslesme screen = open();
        screen.likeButton.performClick();
        assertEquals(View.VISIBLE, screen.love.getVisibility());
        assertFalse(screen.likeButton.isEnabled());
        // Advancing the main looper by three seconds runs the delayed step that hides the heart
        // and enables the button again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.love.getVisibility());
        assertTrue(screen.likeButton.isEnabled());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}

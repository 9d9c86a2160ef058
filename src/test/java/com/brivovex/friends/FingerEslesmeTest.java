/*
 * Checks the match screen that searches by itself: opening it is enough, so the helper only waits
 * for the match layout or the popup. It reuses the searcher and candidate builders of the random
 * match tests, so the same starting balance of 30 and the price of 10 per search apply.
 */
package com.brivovex.friends;

import static com.brivovex.friends.EslesmeTest.member;
import static com.brivovex.friends.EslesmeTest.searcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The match after the fingerprint: the search starts as soon as the own profile is in. */
@RunWith(RobolectricTestRunner.class)
public class FingerEslesmeTest extends BackendTest {

    private static FingerEslesme openAndWait() throws InterruptedException {
        FingerEslesme screen = Robolectric.setupActivity(FingerEslesme.class);
        // No tap starts the search; the screen launches it on its own once it has opened.
        runUntil(() -> screen.matchLayout.getVisibility() == View.VISIBLE || screen.modalContent.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void searchesAtOnceAndTalkOpensTheChat() throws Exception {
        JSONObject me = searcher("kaan1@mail.example", "TR");
        JSONObject elif = member("Elif", "elif1@mail.example", "1", "TR", "Türkiye").put("resim", "elif.jpg");
        FingerEslesme screen = openAndWait();
        assertEquals("Elif", screen.rightName.getText().toString());
        // The automatic search cost one price: 30 - 10 = 20.
        assertEquals(20, me.getInt("altin"));

        screen.talkButton.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        assertEquals("Elif", chat.getStringExtra("isim"));
        assertEquals("http://service.example/assets/profiller/elif.jpg", chat.getStringExtra("resim"));
        assertEquals(String.valueOf(elif.getInt("id")), chat.getStringExtra("misafirid"));
    }

    @Test
    public void withoutGoldThePopupLeadsToTheMarketOrOut() throws Exception {
        // Nine gold is below the price of 10, so the popup shows and the match text stays hidden.
        searcher("kaan2@mail.example", "TR").put("altin", 9);
        FingerEslesme screen = openAndWait();
        assertEquals(View.VISIBLE, screen.modalContent.getVisibility());
        assertEquals(View.GONE, screen.matchText.getVisibility());
        screen.modalNext.performClick();
        assertEquals(Market.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The close button ends the screen instead of leading to another one.
        screen.modalClose.performClick();
        assertTrue(screen.isFinishing());
    }
}

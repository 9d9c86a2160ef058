/*
 * Exercises the LuckyWheel screen against the backend inherited from BackendTest. Each test logs a
 * member in, sets that member's altin on the backend, opens the screen and waits with settle for
 * its asynchronous answers. The spin cost comes from the server and is 10 in these tests. The
 * balance is shown in myDiamond, and play stays disabled until the cost is known. A spin with
 * enough gold lowers the shown and stored balance by the cost, while too little gold opens
 * modalContent, whose next button starts Market.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The luck wheel: a spin costs the gold that getAltin names (cark). */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest extends BackendTest {
    /**
     * Id of the member opened last, used to read the backend balance after a spin.
     */
    static int memberId;

    private static LuckyWheel open(String mail, int gold) throws Exception {
        memberId = login("Ozan", mail, "x");
        backend.member(memberId).put("altin", gold);
        LuckyWheel screen = Robolectric.setupActivity(LuckyWheel.class);
        // spinCost stays zero until the server answers, so a positive value means the screen is
        // ready to spin.
        settle(() -> screen.spinCost > 0);
        return screen;
    }

    @Test
    public void showsTheGoldAndWhatASpinCosts() throws Exception {
        LuckyWheel screen = open("ozan1@mail.example", 35);
        assertEquals("35", screen.myDiamond.getText().toString());
        assertEquals(35, screen.diamonds);
        assertEquals(10, screen.spinCost);
    }

    @Test
    public void playWaitsForTheGold() throws Exception {
        memberId = login("Ozan", "ozan5@mail.example", "x");
        // Only create runs and nothing is idled, so play is checked before any answer has arrived.
        LuckyWheel screen = Robolectric.buildActivity(LuckyWheel.class).create().get();
        View play = screen.findViewById(R.id.play);
        assertFalse(play.isEnabled());
        settle(play::isEnabled);
        assertEquals(10, screen.spinCost);
        // Once enabled, play is drawn fully opaque.
        assertEquals(1f, play.getAlpha(), 0f);
    }

    @Test
    public void aSpinSpendsItsCostAndThePlayButtonComesBackOnTheSlice() throws Exception {
        LuckyWheel screen = open("ozan2@mail.example", 20);
        View play = screen.findViewById(R.id.play);
        play.performClick();
        // The shown balance drops at once, 20 - 10 = 10, and play stays disabled while the spin is
        // under way.
        assertEquals("10", screen.myDiamond.getText().toString());
        assertFalse(play.isEnabled());
        screen.myDiamond.setText(""); // written again by the spin's answer
        // Waits for both the rewritten balance and the re-enabled button; the backend then also
        // holds 10.
        settle(() -> "10".equals(screen.myDiamond.getText().toString()) && play.isEnabled());
        assertEquals(10, backend.member(memberId).optInt("altin"));
        assertEquals(1f, play.getAlpha(), 0f);
        assertEquals(View.GONE, screen.modalContent.getVisibility());

        // gold of exactly one spin is enough
        play.performClick();
        // 10 gold with a cost of 10 is enough, and the spin leaves 0 on screen and on the backend.
        screen.myDiamond.setText("");
        settle(() -> "0".equals(screen.myDiamond.getText().toString()));
        assertEquals(0, backend.member(memberId).optInt("altin"));
        assertEquals(View.GONE, screen.modalContent.getVisibility());
    }

    @Test
    public void tooLittleGoldOpensThePopUpThatLeadsToTheMarket() throws Exception {
        // 9 gold is one short of the cost of 10.
        LuckyWheel screen = open("ozan4@mail.example", 9);
        View play = screen.findViewById(R.id.play);
        play.performClick();
        assertEquals(View.VISIBLE, screen.modalContent.getVisibility());
        // The refused spin leaves play enabled and the balance untouched at 9.
        assertTrue(play.isEnabled());
        assertEquals("9", screen.myDiamond.getText().toString());
        screen.modalClose.performClick();
        // The modal does not hide at once, so a second of main-looper time passes first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.modalContent.getVisibility());

        play.performClick();
        screen.modalNext.performClick();
        assertEquals(Market.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Sleeping and idling give any background answer time to land; the backend must still hold
        // 9 because nothing was charged.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(9, backend.member(memberId).optInt("altin"));

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}

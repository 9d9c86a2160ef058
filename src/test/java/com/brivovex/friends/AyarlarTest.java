/*
 * Robolectric tests for the settings screen (Ayarlar) and the language screen (DilAyari), run
 * against the fake backend from BackendTest. That backend is started once for the whole class, so
 * each test logs in a member with its own mail address to keep its data apart from the other
 * tests. Each test sets up the screen and clicks its views. Screens that get started are read from
 * Robolectric's record of started activities. Backend effects are awaited with idleUntil, because
 * Volley answers arrive only when the main looper is idled.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Settings (Ayarlar) and the language choice (DilAyari). */
@RunWith(RobolectricTestRunner.class)
public class AyarlarTest extends BackendTest {

    @Test
    public void rowsOpenPasswordTermsPrivacyAndLanguage() throws Exception {
        login("Ece", "ece1@mail.example", "x");
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.findViewById(R.id.sifre_degistir).performClick();
        // started takes the next recorded intent, so each assertion checks the screen opened by
        // the click just before it, in order.
        assertEquals(Sifre.class.getName(), started(screen));
        screen.userPolLayout.performClick();
        assertEquals(Sozlesme.class.getName(), started(screen));
        screen.privacyPolLayout.performClick();
        assertEquals(Gizlilik.class.getName(), started(screen));
        screen.dil.performClick();
        assertEquals(DilAyari.class.getName(), started(screen));
    }

    @Test
    public void contactUsOffersAMailToSupport() throws Exception {
        login("Ece", "ece2@mail.example", "x");
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.contactUsLayout.performClick();
        // The contact row wraps a send intent in a chooser, so the mail itself is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@app-support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void theNotificationSwitchIsKeptHereAndAtTheBackend() throws Exception {
        int id = login("Ece", "ece3@mail.example", "x");
        // The preference is preset to 1 so the switch starts checked. The two clicks then turn it
        // off and back on.
        prefs().edit().putInt("bildirim", 1).commit();
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        Switch toggle = screen.bildirim_switch;
        assertTrue(toggle.isChecked());

        toggle.performClick();
        assertEquals(0, prefs().getInt("bildirim", -1));
        // The preference changes at once on click, but the backend field changes only after the
        // request is answered, hence idleUntil.
        idleUntil(() -> backend.member(id).optInt("bildirim_ayari", -1) == 0);

        toggle.performClick();
        assertEquals(1, prefs().getInt("bildirim", -1));
        idleUntil(() -> backend.member(id).optInt("bildirim_ayari", -1) == 1);
    }

    @Test
    public void logOutForgetsTheMemberAndGoesToTheLanding() throws Exception {
        login("Ece", "ece4@mail.example", "x");
        // giris is set to 1 so the test can see log-out reset it to 0.
        prefs().edit().putInt("giris", 1).commit();
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.cikis.performClick();
        assertEquals(0, prefs().getInt("giris", -1));
        assertNull(prefs().getString("mail", null));
        assertEquals(VideoGiris.class.getName(), started(screen));
        // isFinishing shows that the settings screen closes itself instead of staying under the
        // landing screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesTheMemberAndLogsOut() throws Exception {
        int id = login("Ece", "ece5@mail.example", "x");
        prefs().edit().putInt("giris", 1).commit();
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.findViewById(R.id.sil).performClick();
        // The first click only opens the confirmation pop-up; nothing is deleted until modal_btn
        // is clicked.
        assertEquals(View.VISIBLE, screen.modal_container.getVisibility());

        screen.modal_btn.performClick();
        // Deletion waits on the backend answer, so the test idles until giris drops to 0 before it
        // checks the backend and the preferences.
        idleUntil(() -> prefs().getInt("giris", -1) == 0);
        assertNull(backend.member(id));
        assertNull(prefs().getString("mail", null));
        assertEquals(VideoGiris.class.getName(), started(screen));
    }

    @Test
    public void tappingBesideThePopUpClosesIt() throws Exception {
        int id = login("Ece", "ece6@mail.example", "x");
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.findViewById(R.id.sil).performClick();
        screen.modal_container.performClick();
        // One second of main-looper time is run before the container is expected to be GONE.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.modal_container.getVisibility());
        // The member's mail is still stored, which shows that closing the pop-up deleted nothing.
        assertEquals("ece6@mail.example", backend.member(id).getString("mail"));
    }

    @Test
    public void anAccountTheBackendDoesNotKnowStaysLoggedIn() throws Exception {
        login("Ece", "ece7@mail.example", "x");
        // uyeId 99999 points at a member the fake backend was never given, so the delete cannot
        // succeed.
        prefs().edit().putInt("uyeId", 99999).putInt("giris", 1).commit();
        Ayarlar screen = Robolectric.setupActivity(Ayarlar.class);
        screen.findViewById(R.id.sil).performClick();
        screen.modal_btn.performClick();
        // There is no success to wait for, so the test sleeps for the reply and idles once. giris
        // must still be 1, and no screen may have started.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, prefs().getInt("giris", -1));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- language ----

    @Test
    public void choosingALanguageRestylesTheRowsRestartsInItAndIsKept() throws Exception {
        login("Ece", "ece8@mail.example", "x");
        DilAyari screen = Robolectric.setupActivity(DilAyari.class);
        // login stored dil as tr, so the Turkish row is highlighted in white and the English row
        // is acik_siyah.
        assertEquals(screen.getColor(R.color.white), screen.trText.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.acik_siyah), screen.enText.getCurrentTextColor());

        screen.enButton.performClick();
        assertEquals(screen.getColor(R.color.white), screen.enText.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.acik_siyah), screen.trText.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.acik_siyah), screen.arText.getCurrentTextColor());
        assertEquals("en", prefs().getString("dil", null));
        // Choosing English changes the resources' locale at once, so tab_ayarlar already resolves
        // in English in this same activity.
        assertEquals(Locale.ENGLISH, screen.getResources().getConfiguration().locale);
        assertEquals("Settings", screen.getString(R.string.tab_ayarlar));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart goes to MainActivity with CLEAR_TASK, so the whole task restarts in the new
        // language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // a cold start keeps the choice
        Robolectric.setupActivity(Splash.class);
        // A cold start through Splash must leave the stored choice at en.
        assertEquals("en", prefs().getString("dil", null));

        DilAyari again = Robolectric.setupActivity(DilAyari.class);
        // Arabic and then Turkish are chosen in turn. Each choice changes the stored code and the
        // tab_ayarlar text together.
        again.arButton.performClick();
        assertEquals("ar", prefs().getString("dil", null));
        assertEquals("الإعدادات", again.getString(R.string.tab_ayarlar));
        again.trButton.performClick();
        assertEquals("Ayarlar", again.getString(R.string.tab_ayarlar));
        assertEquals("tr", prefs().getString("dil", null));
    }
}

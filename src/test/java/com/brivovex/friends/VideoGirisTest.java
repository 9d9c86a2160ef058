/*
 * Tests the VideoGiris entry screen, using the sign-in helpers of EntryTest. Its links lead to the
 * mail login, registration and the two policy screens. A Google sign-in either registers a new
 * member or logs a known one in. A new account is sent on to Cinsiyet and then DogumTarihi; only
 * after the birth date does the member exist on the backend with the Google data, gender and date.
 * A known account goes straight to MainActivity and stores its id and mail in the preferences. A
 * photo-less account carries an empty picture through the same route. Banned members and second
 * accounts on a device are refused with toasts.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoGirisTest extends EntryTest {

    @Test
    public void linksOpenLoginRegistrationAndThePolicies() {
        VideoGiris screen = Robolectric.setupActivity(VideoGiris.class);
        screen.mailButton.performClick();
        assertStarts(Giris.class, shadowOf(screen).getNextStartedActivity());
        screen.signUpButton.performClick();
        assertStarts(Kaydol.class, shadowOf(screen).getNextStartedActivity());
        // Opening registration records the policy as accepted, with "policy" set to 1.
        assertEquals(1, prefs().getInt("policy", 0));

        screen.privacyLink.performClick();
        // The privacy link only shows the contract box; each of its two texts then starts its
        // policy screen and hides the box again.
        assertEquals(View.VISIBLE, screen.contractBox.getVisibility());
        screen.usageText.performClick();
        assertStarts(Sozlesme.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, screen.contractBox.getVisibility());
        screen.privacyLink.performClick();
        screen.policyText.performClick();
        assertStarts(Gizlilik.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, screen.contractBox.getVisibility());
    }

    @Test
    public void aNewGoogleAccountRegistersThroughGenderAndBirthDate() throws Exception {
        device("device-video-new");
        VideoGiris screen = Robolectric.setupActivity(VideoGiris.class);
        signIn(screen, screen.googleButton, google("g-20", "elif@gmail.example", "Elif Su"));
        Intent toGender = next(screen);
        assertStarts(Cinsiyet.class, toGender);
        // The route to the gender screen carries type 2.
        assertEquals(2, toGender.getIntExtra("type", 0));

        // Each next screen is built from the intent the previous one started, so data is handed
        // along only through the extras.
        Cinsiyet cinsiyet = Robolectric.buildActivity(Cinsiyet.class, toGender).setup().get();
        cinsiyet.male.performClick();
        cinsiyet.next_btn.performClick();
        DogumTarihi dogum = Robolectric.buildActivity(DogumTarihi.class, shadowOf(cinsiyet).getNextStartedActivity()).setup().get();
        // The month is passed as 10 and stored as 11 ("1992-11-23"), so the picker's month counts
        // from zero.
        pickDate(dogum, 1992, 10, 23);
        dogum.nextButton.performClick();
        assertStarts(MainActivity.class, next(dogum));

        assertEquals(2, prefs().getInt("giris", 0));
        assertEquals("elif@gmail.example", prefs().getString("mail", null));
        JSONObject member = backend.member(prefs().getInt("uyeId", 0));
        assertEquals("Elif Su", member.getString("isim"));
        assertEquals("google", member.getString("tur"));
        assertEquals("g-20", member.getString("fid"));
        assertEquals("https://photos.example/g-20.jpg", member.getString("resim"));
        // A Google member is stored with an empty password and with the account id in "fid".
        assertEquals("", member.getString("sifre"));
        assertEquals("2", member.getString("cinsiyet"));
        assertEquals("1992-11-23", member.getString("dgunu"));
    }

    @Test
    public void aKnownGoogleAccountLogsIn() throws Exception {
        device("device-video-known");
        int id = registered("Burak", "burak@gmail.example", "", "g-21", 2);
        // The stored login state is cleared, so reaching MainActivity has to come from this
        // sign-in.
        prefs().edit().putInt("giris", 0).putInt("uyeId", 0).commit();
        VideoGiris screen = Robolectric.setupActivity(VideoGiris.class);
        signIn(screen, screen.googleButton, google("g-21", "burak@gmail.example", "Burak"));
        assertStarts(MainActivity.class, next(screen));
        assertEquals(2, prefs().getInt("giris", 0));
        assertEquals(id, prefs().getInt("uyeId", 0));
        assertEquals("burak@gmail.example", prefs().getString("mail", null));
        assertFalse(plain("backend.example/api.php?param=SosyalUyeKontrol"));
    }

    @Test
    public void aGoogleAccountWithoutAPhotoRegistersAndLogsIn() throws Exception {
        device("device-no-photo");
        Kaydol kaydol = Robolectric.setupActivity(Kaydol.class);
        signIn(kaydol, kaydol.google_btn, google("g-24", "ece@gmail.example", "Ece", null));
        // A null Google photo becomes an empty "img" extra, both from Kaydol and from VideoGiris.
        assertEquals("", next(kaydol).getStringExtra("img"));
        VideoGiris screen = Robolectric.setupActivity(VideoGiris.class);
        signIn(screen, screen.googleButton, google("g-24", "ece@gmail.example", "Ece", null));
        Intent toGender = next(screen);
        assertStarts(Cinsiyet.class, toGender);
        assertEquals("", toGender.getStringExtra("img"));

        int id = registered("Ece", "ece@gmail.example", "", "g-24", 2);
        assertEquals("", backend.member(id).getString("resim"));
        // After registering, the same photo-less account logs in and gets the registered id.
        prefs().edit().putInt("giris", 0).putInt("uyeId", 0).commit();
        VideoGiris again = Robolectric.setupActivity(VideoGiris.class);
        signIn(again, again.googleButton, google("g-24", "ece@gmail.example", "Ece", null));
        assertStarts(MainActivity.class, next(again));
        assertEquals(id, prefs().getInt("uyeId", 0));
    }

    @Test
    public void googleSignInRefusesABannedMemberAndASecondAccountOnADevice() throws Exception {
        device("device-video-errors");
        int id = registered("Arda", "arda@gmail.example", "", "g-22", 2);
        backend.ban(id);
        // The banned member's sign-in gets the hesabiniz_banli toast.
        assertEquals(text(R.string.hesabiniz_banli), toastAfterSignIn(VideoGiris.class, google("g-22", "arda@gmail.example", "Arda")));
        // A new Google account on the device that already holds Arda's account is refused with
        // coklu_hesap_yasagi.
        assertEquals(text(R.string.coklu_hesap_yasagi), toastAfterSignIn(VideoGiris.class, google("g-23", "ikinci@gmail.example", "Ikinci")));
    }
}

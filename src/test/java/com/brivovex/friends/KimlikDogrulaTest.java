/*
 * Drives the identity verification screen. A member uploads the front photo of an ID card, enters
 * a phone number and submits. The tests read the result from both the screen's buttons and the
 * backend's member record. The photo upload and the request are separate calls, so the upload must
 * finish before verify is tapped. A record that already holds a phone number and a card photo
 * opens straight in the pending state. A missing name, phone or photo each produces its own toast.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Real image decoding: the crop and upload pass real JPEG bytes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class KimlikDogrulaTest extends BackendTest {

    private static KimlikDogrula open() throws Exception {
        KimlikDogrula screen = Robolectric.setupActivity(KimlikDogrula.class);
        // the verify button shows from the start: wait for the member's answer itself
        idleUntil(() -> screen.idCardFront != null);
        return screen;
    }

    @Test
    public void uploadsTheIdPhotoAndSubmitsTheRequest() throws Exception {
        int id = login("Elif Kaya", "elif@mail.example", "x");
        KimlikDogrula screen = open();
        // The name is prefilled from the logged-in member's record.
        assertEquals("Elif Kaya", screen.nameInput.getText().toString());
        assertTrue(screen.frontImage.isEnabled());

        pickAndCrop(screen, screen.frontImage);
        // The upload counts as done only when the record names the file and the loading animation
        // is hidden again.
        idleUntil(() -> !backend.member(id).optString("id_card_front").isEmpty()
                && screen.loadingAnimation.getVisibility() == View.GONE);
        String file = backend.member(id).getString("id_card_front");
        assertTrue(backend.asset("/assets/kimlikler/" + file).length > 0);

        screen.phoneInput.setText("5551234567");
        screen.verifyButton.performClick();
        idleUntil(() -> screen.approvedButton.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.kimlik_dogrulama_talebi), ShadowToast.getTextOfLatestToast());
        assertEquals("5551234567", backend.member(id).getString("telefon"));
        // After approval the form is locked: verify is hidden and the photo can no longer be
        // tapped.
        assertEquals(View.GONE, screen.verifyButton.getVisibility());
        assertFalse(screen.frontImage.isEnabled());
        assertFalse(plain("backend.example/api.php?param=UyeBilgileri"));
        assertFalse(plain("service.example/api.php?param=KimlikKaydet"));
        assertFalse(plain("api.example/api.php?param=Dogrula"));
    }

    @Test
    public void aSubmittedRequestShowsAsPending() throws Exception {
        int id = login("Mert", "mert@mail.example", "x");
        // Seeding a phone number and a card photo before opening is what puts the screen in the
        // pending state.
        backend.member(id).put("telefon", "5550000000").put("id_card_front", "on.jpg");
        KimlikDogrula screen = open();
        assertEquals(View.VISIBLE, screen.pendingButton.getVisibility());
        assertEquals(View.GONE, screen.verifyButton.getVisibility());
        assertFalse(screen.frontImage.isEnabled());
        // the stored photo of the card is fetched over TLS too
        idleUntil(() -> backend.requests.stream().anyMatch(request -> request.endsWith("/assets/kimlikler/on.jpg")));
        assertFalse(plain("service.example/assets/kimlikler/"));
    }

    @Test
    public void withoutTheFrontPhotoTheRequestIsRefused() throws Exception {
        login("Deniz", "deniz@mail.example", "x");
        KimlikDogrula screen = open();
        screen.phoneInput.setText("5559876543");
        screen.verifyButton.performClick();
        // The button is enabled again once the refused request has come back, which makes it the
        // wait condition.
        idleUntil(() -> screen.verifyButton.isEnabled());
        assertEquals(screen.getString(R.string.lutfen_kimlik_on_yuz_sec), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.approvedButton.getVisibility());
    }

    @Test
    public void nameAndPhoneAreRequired() throws Exception {
        // An empty account name leaves the name input empty. So the name check fires first, and
        // the phone check comes only after a name is typed.
        login("", "bos@mail.example", "x");
        KimlikDogrula screen = open();
        screen.verifyButton.performClick();
        assertEquals(screen.getString(R.string.isim_giriniz), ShadowToast.getTextOfLatestToast());
        screen.nameInput.setText("Bora");
        screen.verifyButton.performClick();
        assertEquals(screen.getString(R.string.telefon_gir), ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves the button disabled, so the member can try again.
        assertTrue(screen.verifyButton.isEnabled());
    }
}

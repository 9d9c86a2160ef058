/*
 * Drives the Giris login screen, and the Kaydol password toggle, under Robolectric against the
 * backend inherited from EntryTest. Each test seeds members through backend, then either fills the
 * fields with form or hands a Google account to signIn. It then checks which activity was started,
 * which toast was shown and what was written to prefs under giris, uyeId and mail. A mail login
 * stores giris 1 and a Google login stores giris 2. A refused mail login starts nothing and leaves
 * giris at 0.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends EntryTest {

    /**
     * Sets up a fresh Giris activity and types both fields without clicking, so each caller
     * decides when to press loginButton and can inspect the returned screen afterwards.
     */
    private static Giris form(String mail, String password) {
        Giris screen = Robolectric.setupActivity(Giris.class);
        screen.mailField.setText(mail);
        screen.passwordField.setText(password);
        return screen;
    }

    @Test
    public void logsInByMail() throws Exception {
        // Each test passes its own device name.
        device("device-login");
        // addMember returns the new member's id, which a successful login must store under uyeId.
        int id = backend.addMember("Can", "can@mail.example", "sifre1");
        Giris giris = form("can@mail.example", "sifre1");
        giris.loginButton.performClick();
        // Success both starts MainActivity and finishes Giris.
        assertStarts(MainActivity.class, next(giris));
        assertTrue(giris.isFinishing());
        assertEquals(1, prefs().getInt("giris", 0));
        assertEquals(id, prefs().getInt("uyeId", 0));
        assertEquals("can@mail.example", prefs().getString("mail", null));
        assertFalse(plain("backend.example/api.php?param=UyeGiris"));
    }

    @Test
    public void mailLoginRefusesEmptyFieldsAWrongPasswordAndABannedMember() throws Exception {
        device("device-login-errors");
        // A single space is refused like an empty field. The first form has a password but no
        // mail, and the second a mail but no password, so each toast names the one missing field.
        assertEquals(text(R.string.mail_giriniz), toastOf(form(" ", "x").loginButton));
        assertEquals(text(R.string.sifre_giriniz), toastOf(form("can@mail.example", " ").loginButton));

        int id = backend.addMember("Cem", "cem@mail.example", "dogru");
        Giris wrong = form("cem@mail.example", "yanlis");
        assertEquals(text(R.string.yanlis_giris), toastOf(wrong.loginButton));
        // After a wrong password the button is enabled again and the loading animation is hidden,
        // so another attempt can be made.
        assertTrue(wrong.loginButton.isEnabled());
        assertEquals(View.GONE, wrong.loadingAnimation.getVisibility());

        // The banned member types the right password, so the refusal comes from the ban alone.
        backend.ban(id);
        Giris banned = form("cem@mail.example", "dogru");
        assertEquals(text(R.string.hesabiniz_banli), toastOf(banned.loginButton));
        assertNull(shadowOf(banned).peekNextStartedActivity());
        assertEquals(0, prefs().getInt("giris", 0));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        // Hidden means the text class plus the password variation, and shown means the bare text
        // class, so each toggle click flips only the variation flag.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        Giris giris = Robolectric.setupActivity(Giris.class);
        assertEquals(hidden, giris.passwordField.getInputType());
        giris.passwordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, giris.passwordField.getInputType());
        giris.passwordToggle.performClick();
        assertEquals(hidden, giris.passwordField.getInputType());

        // Kaydol has its own toggle; starting from hidden, the first click shows the password and
        // the second hides it again.
        Kaydol kaydol = Robolectric.setupActivity(Kaydol.class);
        kaydol.sifreGoster.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, kaydol.sifre.getInputType());
        kaydol.sifreGoster.performClick();
        assertEquals(hidden, kaydol.sifre.getInputType());
    }

    @Test
    public void googleSignInOnTheLoginScreenRegistersANewAccount() throws Exception {
        device("device-face-new");
        Giris giris = Robolectric.setupActivity(Giris.class);
        // google builds the account handed to signIn from an id, a mail and a display name.
        signIn(giris, giris.googleButton, google("g-10", "mert@gmail.example", "Mert Can"));
        assertStarts(MainActivity.class, next(giris));
        assertEquals(2, prefs().getInt("giris", 0));
        assertEquals("mert@gmail.example", prefs().getString("mail", null));
        JSONObject member = backend.member(prefs().getInt("uyeId", 0));
        assertEquals("mert@gmail.example", member.getString("mail"));
        assertEquals("Mert Can", member.getString("isim"));
        // The new member keeps the Google id under fid, a photo URL ending in that id, and tur
        // google.
        assertEquals("g-10", member.getString("fid"));
        assertEquals("https://photos.example/g-10.jpg", member.getString("resim"));
        assertEquals("google", member.getString("tur"));
        assertFalse(plain("api.example/api.php?param=FaceGiris"));
    }

    @Test
    public void googleSignInOnTheLoginScreenLogsInAKnownAccountAndRefusesOthers() throws Exception {
        device("device-face-known");
        int known = registered("Selin", "selin@gmail.example", "", "g-11", 2);
        // registered leaves this member logged in, so giris and uyeId are cleared to test a fresh
        // sign-in.
        prefs().edit().putInt("giris", 0).putInt("uyeId", 0).commit();
        Giris giris = Robolectric.setupActivity(Giris.class);
        signIn(giris, giris.googleButton, google("g-11", "selin@gmail.example", "Selin"));
        assertStarts(MainActivity.class, next(giris));
        assertEquals(2, prefs().getInt("giris", 0));
        assertEquals(known, prefs().getInt("uyeId", 0));

        backend.addMember("Ozan", "ozan@mail.example", "p");
        // A Google account whose mail already belongs to a mail member is refused with
        // kayitli_mail.
        assertEquals(text(R.string.kayitli_mail), toastAfterSignIn(Giris.class, google("g-12", "ozan@mail.example", "Ozan")));
        // A second, new Google account on the device that already holds g-11 is refused with
        // coklu_hesap_yasagi.
        assertEquals(text(R.string.coklu_hesap_yasagi), toastAfterSignIn(Giris.class, google("g-13", "yeni@gmail.example", "Yeni")));
        backend.ban(known);
        // Once banned, the known g-11 account is refused even though it signed in above.
        assertEquals(text(R.string.hesabiniz_banli), toastAfterSignIn(Giris.class, google("g-11", "selin@gmail.example", "Selin")));
    }
}

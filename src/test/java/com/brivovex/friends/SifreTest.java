/*
 * Robolectric tests for Sifre, the password change screen. submit fills both fields and clicks
 * degistir; tests then wait until heartAnimation is gone, which marks the end of the request. The
 * member comes from uyeId in prefs as set by login. Success is checked on the backend record and
 * by the cleared field, and refusals by the toast and unchanged data.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputType;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SifreTest extends BackendTest {

    private static Sifre open() {
        return Robolectric.setupActivity(Sifre.class);
    }

    private static void submit(Sifre screen, String password, String repeat) {
        screen.passwordInput.setText(password);
        screen.repeatPasswordInput.setText(repeat);
        screen.findViewById(R.id.degistir).performClick();
    }

    @Test
    public void changesThePasswordAtTheBackend() throws Exception {
        int id = login("Ayşe", "ayse@mail.example", "eski");
        Sifre screen = open();
        submit(screen, "yeni sifre", "yeni sifre");
        // The request completes after the click returns, so this wait must come before reading the
        // backend.
        idleUntil(() -> screen.heartAnimation.getVisibility() == View.GONE);
        assertEquals("yeni sifre", backend.member(id).getString("sifre"));
        assertEquals(screen.getString(R.string.sifreniz_degistirildi), ShadowToast.getTextOfLatestToast());
        // The field is emptied only on success; in the refused case below it keeps its text.
        assertEquals("", screen.passwordInput.getText().toString());
        assertFalse(plain("api.example/api.php?param=SifreDegistir"));
    }

    @Test
    public void anUnknownMemberIsRefused() throws Exception {
        // Prefs are written directly instead of through login, so uyeId points at no member and
        // the backend refuses with sistem_uyarisi.
        prefs().edit().putInt("uyeId", 9999).putString("dil", "tr").commit();
        Sifre screen = open();
        submit(screen, "abc", "abc");
        idleUntil(() -> screen.heartAnimation.getVisibility() == View.GONE);
        assertEquals(screen.getString(R.string.sistem_uyarisi), ShadowToast.getTextOfLatestToast());
        assertEquals("abc", screen.passwordInput.getText().toString());
    }

    @Test
    public void emptyOrDifferentFieldsAreNotSent() throws Exception {
        int id = login("Ali", "ali@mail.example", "eski");
        Sifre screen = open();
        submit(screen, "abc", "");
        assertEquals(screen.getString(R.string.sifre_uyari), ShadowToast.getTextOfLatestToast());
        // A trailing space makes the repeat differ, so the comparison is exact, not trimmed.
        submit(screen, "abc", "abc ");
        assertEquals(screen.getString(R.string.sifreler_uyusmuyor), ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a request: the animation stays hidden and the stored password is
        // still the old one.
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
        assertEquals("eski", backend.member(id).getString("sifre"));
    }

    @Test
    public void eachEyeShowsAndHidesItsOwnField() throws Exception {
        login("Can", "can@mail.example", "eski");
        Sifre screen = open();
        // A hidden field is the text class plus the password variation; a shown field has plain
        // TYPE_CLASS_TEXT.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        screen.showPasswordButton.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, screen.passwordInput.getInputType());
        assertEquals(hidden, screen.repeatPasswordInput.getInputType());
        // The first eye is clicked again to hide its field before the second eye is tested on its
        // own.
        screen.showPasswordButton.performClick();
        screen.showRepeatPasswordButton.performClick();
        assertEquals(hidden, screen.passwordInput.getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT, screen.repeatPasswordInput.getInputType());
    }
}

/*
 * Robolectric tests for sign-up: the mail form in Kaydol, Google sign-up from the same screen, and
 * the Cinsiyet and DogumTarihi steps that follow. Each step is built from the Intent the previous
 * one started, so the extras carried along the chain reach the last step. That step writes the
 * member to the fake backend and the login to shared preferences. Success is checked on both the
 * stored member's fields and the prefs keys giris, mail and uyeId; refusals are checked through
 * the toast text and the absence of any started activity.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends EntryTest {

    /**
     * Builds a fresh Kaydol and fills the three fields without submitting, so each refusal case
     * starts from its own screen.
     */
    private static Kaydol form(String name, String mail, String password) {
        Kaydol screen = Robolectric.setupActivity(Kaydol.class);
        screen.isim.setText(name);
        screen.mail.setText(mail);
        screen.sifre.setText(password);
        return screen;
    }

    @Test
    public void registersByMailThroughGenderAndBirthDate() throws Exception {
        // The device id set here is expected back in the stored member's device_id.
        device("device-mail");
        Kaydol kaydol = form("Ayşe Yılmaz", "ayse@mail.example", "gizli1");
        kaydol.kaydol.performClick();
        Intent toGender = next(kaydol);
        assertStarts(Cinsiyet.class, toGender);

        Cinsiyet cinsiyet = Robolectric.buildActivity(Cinsiyet.class, toGender).setup().get();
        cinsiyet.female.performClick();
        cinsiyet.next_btn.performClick();
        Intent toBirthDate = shadowOf(cinsiyet).getNextStartedActivity();
        assertStarts(DogumTarihi.class, toBirthDate);

        DogumTarihi dogum = Robolectric.buildActivity(DogumTarihi.class, toBirthDate).setup().get();
        // The month is zero-based as in Calendar: 4 is May, shown as "05" and stored as 1995-5-7
        // without padding, while the day shows padded as "07".
        pickDate(dogum, 1995, 4, 7);
        assertEquals("07", dogum.dayText.getText().toString());
        assertEquals("05", dogum.monthText.getText().toString());
        dogum.nextButton.performClick();
        assertStarts(MainActivity.class, next(dogum));

        assertEquals(1, prefs().getInt("giris", 0));
        assertEquals("ayse@mail.example", prefs().getString("mail", null));
        JSONObject member = backend.member(prefs().getInt("uyeId", 0));
        assertEquals("Ayşe Yılmaz", member.getString("isim"));
        assertEquals("ayse@mail.example", member.getString("mail"));
        assertEquals("gizli1", member.getString("sifre"));
        // Choosing female is stored as cinsiyet "1", and the mail route as tur "mail".
        assertEquals("1", member.getString("cinsiyet"));
        assertEquals("1995-5-7", member.getString("dgunu"));
        assertEquals("mail", member.getString("tur"));
        assertEquals("device-mail", member.getString("device_id"));
        assertFalse(member.getString("onesignal").isEmpty());
        assertFalse(plain("app.example/api.php?param=NewUyeKayit"));
    }

    @Test
    public void googleSignUpFromTheRegisterScreenGoesOnToGenderUnlessTheMailIsKnown() throws Exception {
        device("device-kaydol-google");
        Kaydol kaydol = Robolectric.setupActivity(Kaydol.class);
        // The Google account's mail is unknown to the backend, so the flow moves on to Cinsiyet
        // and hands the account data over as extras.
        signIn(kaydol, kaydol.google_btn, google("g-1", "zeynep@gmail.example", "Zeynep Nur"));
        Intent toGender = next(kaydol);
        assertStarts(Cinsiyet.class, toGender);
        // The name is passed URL-encoded (space as %20), the password is empty for a Google
        // account, the photo URL is built from the Google id, and type is 2 on this route.
        assertEquals("Zeynep%20Nur", toGender.getStringExtra("name"));
        assertEquals("zeynep@gmail.example", toGender.getStringExtra("email"));
        assertEquals("", toGender.getStringExtra("pass"));
        assertEquals("https://photos.example/g-1.jpg", toGender.getStringExtra("img"));
        assertEquals("g-1", toGender.getStringExtra("fid"));
        assertEquals(2, toGender.getIntExtra("type", 0));

        // Once the mail belongs to a member, the same sign-in stops on Kaydol: kalp hides, the
        // registered-mail toast shows and no screen starts.
        backend.addMember("Deniz", "deniz@gmail.example", "");
        Kaydol again = Robolectric.setupActivity(Kaydol.class);
        signIn(again, again.google_btn, google("g-2", "deniz@gmail.example", "Deniz"));
        idleUntil(() -> again.kalp.getVisibility() == View.GONE);
        assertEquals(text(R.string.kayitli_mail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void theRegisterFormRefusesMissingFieldsTakenOrInvalidMailsAndASecondAccountOnADevice() throws Exception {
        device("device-form");
        // A name or password made only of a space is refused like an empty one, so blanks count as
        // missing.
        assertEquals(text(R.string.lutfen_isim_gir), toastOf(form(" ", "a@mail.example", "x").kaydol));
        assertEquals(text(R.string.lutfen_mail_gir), toastOf(form("Ali", "", "x").kaydol));
        assertEquals(text(R.string.lutfen_sifre_gir), toastOf(form("Ali", "a@mail.example", " ").kaydol));
        backend.addMember("Ali", "ali@mail.example", "x");
        // A taken mail is refused as kayitli_mail, and a value without an @ form as
        // gecerli_mail_giriniz.
        assertEquals(text(R.string.kayitli_mail), toastOf(form("Ali", "ali@mail.example", "y").kaydol));
        assertEquals(text(R.string.gecerli_mail_giriniz), toastOf(form("Ali", "ali-mail", "y").kaydol));

        // With Veli already registered from this device, a sign-up with a new mail is still
        // refused with coklu_hesap_yasagi, so the limit is per device, not per mail.
        registered("Veli", "veli@mail.example", "z", "", 1);
        Kaydol second = form("Veli", "veli2@mail.example", "z");
        assertEquals(text(R.string.coklu_hesap_yasagi), toastOf(second.kaydol));
        assertNull(shadowOf(second).peekNextStartedActivity());
    }

    @Test
    public void genderAndBirthDateStepsRefuseMissingChoicesMinorsAndATakenMail() throws Exception {
        device("device-steps");
        Cinsiyet cinsiyet = Robolectric.setupActivity(Cinsiyet.class);
        assertEquals(text(R.string.cinsiyet_seciniz), toastOf(cinsiyet.next_btn));
        assertNull(shadowOf(cinsiyet).peekNextStartedActivity());

        // birthDateScreen opens DogumTarihi with the earlier steps' extras already given, so the
        // date step is tested alone; with no date picked, next gives d_desc.
        DogumTarihi dogum = birthDateScreen("Ece", "ece@mail.example", "p", "", "", 1, 1);
        assertEquals(text(R.string.d_desc), toastOf(dogum.nextButton));
        // 1 January seventeen years back makes the member 17 for the whole current year, and that
        // is refused with yas_kontrol.
        pickDate(dogum, Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        assertEquals(text(R.string.yas_kontrol), toastOf(dogum.nextButton));

        // The mail is taken only after the form step, so this checks that the date step asks the
        // backend again and stops with the animation hidden.
        backend.addMember("Ece", "ece@mail.example", "q");
        pickDate(dogum, 2000, 0, 1);
        assertEquals(text(R.string.kayitli_mail), toastOf(dogum.nextButton));
        assertEquals(View.GONE, dogum.heartAnimation.getVisibility());
        assertNull(shadowOf(dogum).peekNextStartedActivity());
    }
}

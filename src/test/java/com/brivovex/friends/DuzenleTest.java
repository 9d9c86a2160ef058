/*
 * Drives the profile edit screen against the test backend. Each test logs a member in and opens
 * the screen. It then checks either what the loaded profile shows or what a save or photo upload
 * writes back into the backend's member record. The two helpers set the order every test relies
 * on. open waits until the name field shows the expected name, so the profile load has finished
 * before anything is read or clicked. save waits for the success toast, so the record is read only
 * after the backend has answered.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Real image decoding: the photo upload passes real JPEG bytes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DuzenleTest extends BackendTest {

    private static Duzenle open(String shownName) throws Exception {
        Duzenle screen = Robolectric.setupActivity(Duzenle.class);
        idleUntil(() -> screen.isim_text.getText().toString().equals(shownName));
        return screen;
    }

    private static void save(Duzenle screen) throws Exception {
        screen.findViewById(R.id.kaydet).performClick();
        idleUntil(() -> screen.getString(R.string.profiliniz_guncellendi).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadsTheOwnProfile() throws Exception {
        int id = login("Selin", "selin@mail.example", "x");
        // Seeds the stored record before the screen opens, so the load picks these values up. The
        // assertions below trace each one: dgunu 1995-04-09 comes back reordered as 09-04-1995,
        // and boy 170 gains its unit as 170 cm.
        backend.member(id).put("sac", "5").put("goz", "3").put("boy", "170").put("kilo", "60").put("dgunu", "1995-04-09")
                .put("medeni_hal", "2").put("cinsiyet", "1").put("hakkinda", "Merhaba").put("ulkem", "Türkiye").put("lokasyon", "TR");
        Duzenle screen = open("Selin");
        assertEquals(screen.getString(R.string.beyaz), screen.hairLabel.getText().toString());
        // The chosen option is marked by its button's text colour as well as by the label: the
        // white button for the seeded value carries the yazi_rengi colour.
        assertEquals(screen.getColor(R.color.yazi_rengi), screen.hairWhiteButton.getCurrentTextColor());
        assertEquals(screen.getString(R.string.ela), screen.eyeLabel.getText().toString());
        assertEquals("170 cm", screen.boy_text.getText().toString());
        assertEquals("60 kg", screen.kilo_text.getText().toString());
        assertEquals("09-04-1995", screen.dtarih_text.getText().toString());
        assertEquals(screen.getString(R.string.bekar), screen.medeni_text.getText().toString());
        assertEquals(screen.getString(R.string.kadin), screen.cinsiyet_text.getText().toString());
        assertEquals("Merhaba", screen.bio_text.getText().toString());
        assertEquals("Türkiye", screen.ulke_text.getText().toString());
        assertFalse(plain("datingapp.example/api.php?param=UyeBilgileri"));
    }

    @Test
    public void pickedAndTypedValuesAreWhatIsSaved() throws Exception {
        int id = login("Kerem", "kerem@mail.example", "x");
        Duzenle screen = open("Kerem");

        // Tapping the label opens both the dark overlay and the option section. Picking an option
        // writes its text to the label and closes the section, and the saved record later holds
        // "3" for it.
        screen.hairLabel.performClick();
        assertEquals(View.VISIBLE, screen.blackPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.hairSection.getVisibility());
        screen.hairBlondButton.performClick();
        assertEquals(screen.getString(R.string.sari), screen.hairLabel.getText().toString());
        assertEquals(View.GONE, screen.hairSection.getVisibility());

        // Each text field is edited in three steps: tap the shown text to open its editor, type
        // into the input, then confirm with that field's own button.
        screen.isim_text.performClick();
        screen.isim_txt.setText("Kerem Can");
        screen.isim_btn.performClick();
        screen.bio_text.performClick();
        screen.bio_txt.setText("Kitap okurum");
        screen.bio_btn.performClick();
        screen.boy_text.performClick();
        screen.boy_txt.setText("182");
        screen.boy_btn.performClick();
        screen.cinsiyet_text.performClick();
        screen.cinsiyet_erkek_btn.performClick();

        screen.dtarih_text.performClick();
        screen.tarih_txt.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The picker month is 0-based, so 0 is January. The screen shows 15-01-2000, while the
        // saved dgunu below is 2000-1-15, with a 1-based month and no zero padding.
        picker.updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the work queued by the dialog click before tarih_btn confirms
        // the date.
        ShadowLooper.idleMainLooper();
        screen.tarih_btn.performClick();
        assertEquals("15-01-2000", screen.dtarih_text.getText().toString());

        screen.ulke_text.performClick();
        assertEquals(View.VISIBLE, screen.ulkebox.getVisibility());
        // The country list fills in asynchronously, so the test waits for a second row. Row 1 is
        // the one shown as Almanya and saved as lokasyon DE.
        idleUntil(() -> screen.countryList.getChildCount() > 1);
        screen.countryList.getChildAt(1).performClick();
        assertEquals("Almanya", screen.ulke_text.getText().toString());
        assertEquals(View.GONE, screen.ulkebox.getVisibility());

        save(screen);
        JSONObject saved = backend.member(id);
        assertEquals("Kerem Can", saved.getString("isim"));
        assertEquals("3", saved.getString("sac"));
        assertEquals("Kitap okurum", saved.getString("hakkinda"));
        assertEquals("182", saved.getString("boy"));
        assertEquals("2", saved.getString("cinsiyet"));
        assertEquals("2000-1-15", saved.getString("dgunu"));
        assertEquals("DE", saved.getString("lokasyon"));
        // goz was never picked or seeded, and it is saved as "0".
        assertEquals("0", saved.getString("goz"));

        // Using the new name as the wait condition shows that the saved values are read back from
        // the backend, not just kept on the first screen.
        Duzenle reopened = open("Kerem Can");
        assertEquals("Almanya", reopened.ulke_text.getText().toString());
        assertEquals(screen.getString(R.string.erkek), reopened.cinsiyet_text.getText().toString());
    }

    @Test
    public void aRefusedSaveSaysSo() throws Exception {
        login("Ufuk", "ufuk@mail.example", "x");
        Duzenle screen = open("Ufuk");
        // Replaces the stored member id after the screen has loaded, so only the save goes out
        // with an id for which the backend has no member.
        prefs().edit().putInt("uyeId", 9999).commit();
        screen.findViewById(R.id.kaydet).performClick();
        idleUntil(() -> screen.getString(R.string.sistem_uyarisi).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the heart animation must be hidden again, just as it is after a
        // successful upload.
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
    }

    @Test
    public void aNewPhotoIsStoredInItsSlot() throws Exception {
        int id = login("Ece", "ece@mail.example", "x");
        Duzenle screen = open("Ece");
        pickAndCrop(screen, screen.resim2);
        // The upload counts as finished once the record names a file in the resim2 slot and the
        // animation is gone.
        idleUntil(() -> !backend.member(id).optString("resim2").isEmpty()
                && screen.heartAnimation.getVisibility() == View.GONE);
        assertTrue(backend.asset("/assets/profiller/" + backend.member(id).getString("resim2")).length > 0);
        // The first photo slot stays empty: only the tapped slot is written.
        assertEquals("", backend.member(id).getString("resim"));
    }
}

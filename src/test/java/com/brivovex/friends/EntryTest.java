package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

/** The start, registration and login screens: a device id, Google accounts and the steps between screens. */
public abstract class EntryTest extends BackendTest {

    @Before
    public void language() {
        prefs().edit().putString("dil", "tr").commit();
    }

    /** The device id the app sends as device_id; the backend allows one account per device. */
    static void device(String androidId) {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    static GoogleSignInAccount google(String id, String mail, String givenName) {
        return google(id, mail, givenName, Uri.parse("https://photos.example/" + id + ".jpg"));
    }

    /** A Google account with this profile photo (null: the account has none). */
    static GoogleSignInAccount google(String id, String mail, String givenName, Uri photo) {
        return GoogleSignInAccount.zaa(id, "id-token-" + id, mail, givenName, givenName, "", photo,
                System.currentTimeMillis() / 1000 + 3600, "g" + id, new HashSet<>());
    }

    /** Taps the Google button and answers the sign-in screen with the account, as Google Sign-In does. */
    static void signIn(Activity screen, View googleButton, GoogleSignInAccount account) {
        ((ViewGroup) googleButton).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        shadow.getNextStartedActivity();
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    /** Opens the screen, signs in with the account and returns the toast shown in answer; no screen follows. */
    static String toastAfterSignIn(Class<? extends Activity> screenClass, GoogleSignInAccount account) throws InterruptedException {
        Activity screen = Robolectric.setupActivity(screenClass);
        int shown = ShadowToast.shownToastCount();
        signIn(screen, screen.findViewById(R.id.google_btn), account);
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity starts, once the backend has answered. */
    static Intent next(Activity screen) throws InterruptedException {
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertStarts(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Clicks the view and returns the toast shown in answer. */
    static String toastOf(View view) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks a date in the birth-date screen's picker (month 0-based, as the picker has it). */
    static void pickDate(DogumTarihi screen, int year, int month, int day) {
        screen.dayText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The birth-date screen as the gender screen opens it. */
    static DogumTarihi birthDateScreen(String name, String mail, String pass, String img, String fid, int gender, int type) {
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("email", mail);
        extras.putString("pass", pass);
        extras.putString("img", img);
        extras.putString("fid", fid);
        extras.putInt("gender", gender);
        extras.putInt("type", type);
        return Robolectric.buildActivity(DogumTarihi.class, new Intent(RuntimeEnvironment.getApplication(), DogumTarihi.class).putExtras(extras))
                .setup().get();
    }

    /** A member registered through the last registration step on the current device; returns its id. */
    static int registered(String name, String mail, String pass, String fid, int type) throws Exception {
        DogumTarihi screen = birthDateScreen(name, mail, pass, "", fid, 2, type);
        pickDate(screen, 1990, 0, 1);
        screen.nextButton.performClick();
        assertStarts(MainActivity.class, next(screen));
        return prefs().getInt("uyeId", 0);
    }
}

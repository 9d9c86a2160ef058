package com.brivovex.friends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.FakeBackend;

/**
 * The README's start example, not a test: starts the backend and chat replacements, launches Splash as a phone
 * does, then registers with a mail address as a user would, printing each screen reached and the texts on it.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Activity screen;

    @Test
    public void start() throws Exception {
        FakeBackend backend = new FakeBackend().start();
        try {
            // a phone has a device id and creates the app's content providers (Picasso's) at start; Robolectric does
            // neither until asked
            EntryTest.device("example-device");
            BackendTest.startPicasso();
            screen = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            show();
            follow();                                   // Splash waits 2 s, then opens the landing screen
            tap(R.id.kaydol_btn);                       // "create an account"
            type(R.id.isim, "Deniz Kaya");
            type(R.id.mail, "deniz@mail.example");
            type(R.id.sifre, "gizli123");
            tap(R.id.kaydol);
            tap(R.id.female);                           // gender
            tap(R.id.next_step);
            EntryTest.pickDate((DogumTarihi) screen, 1996, 2, 14);  // birth date, in the date picker
            follow();
            tap(R.id.next_step);
        } finally {
            backend.stop();
        }
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The user's tap; where it opens another screen, the host starts it. */
    private void tap(int id) throws Exception {
        screen.findViewById(id).performClick();
        follow();
    }

    /** The host's part: runs the main looper (3 s with nothing new ends it) and starts each screen the app opens. */
    private void follow() throws Exception {
        for (int quiet = 0; quiet < 60; quiet++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                quiet = 0;
            }
        }
        show();
    }

    private void show() {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

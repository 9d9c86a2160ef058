/*
 * Checks the terms and privacy screens, which load their HTML text in the language stored under
 * the "dil" preference, and the about screen's back button. Loading happens asynchronously, so
 * each language test waits until its WebView has been given data and then looks for a heading in
 * that language.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest extends BackendTest {

    /**
     * Reads what the screen last passed to loadData; the data is Base64-decoded as UTF-8, so it
     * was loaded Base64-encoded. Returns null until anything has been loaded.
     */
    private static String shownHtml(WebView webView) {
        ShadowWebView.LoadData data = shadowOf(webView).getLastLoadData();
        return data == null ? null : new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void termsLoadInTheChosenLanguage() throws Exception {
        // The language is committed synchronously before the screen is created, because the screen
        // picks its text when it starts.
        prefs().edit().putString("dil", "en").commit();
        Sozlesme screen = Robolectric.setupActivity(Sozlesme.class);
        // Waits for the asynchronous load, since shownHtml is null until then.
        idleUntil(() -> shownHtml(screen.webView) != null);
        assertTrue(shownHtml(screen.webView).contains("Terms of Use"));
    }

    @Test
    public void privacyPolicyLoadsInTheChosenLanguage() throws Exception {
        prefs().edit().putString("dil", "tr").commit();
        Gizlilik screen = Robolectric.setupActivity(Gizlilik.class);
        idleUntil(() -> shownHtml(screen.webView) != null);
        assertTrue(shownHtml(screen.webView).contains("Gizlilik Politikası"));
    }

    @Test
    public void aboutPageGoesBack() {
        // setup() drives the screen through create, start and resume before the back tap.
        ActivityController<Hakkimizda> controller = Robolectric.buildActivity(Hakkimizda.class).setup();
        controller.get().findViewById(R.id.geri).performClick();
        assertTrue(controller.get().isFinishing());
    }
}

/*
 * Robolectric tests for Splash, the launch screen that after a delay opens VideoGiris,
 * MainActivity or a member's UyeDetay and fills default prefs and the language. start builds
 * Splash with the given Intent and checks nothing started during setup. It then advances the main
 * looper two seconds so the delayed navigation runs. Routing depends on giris in prefs and on a
 * browsable link whose last path segment is a member id.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends EntryTest {

    /**
     * Checking that nothing started before the looper runs shows the navigation is posted with a
     * delay rather than done during setup.
     */
    private static Splash start(Intent intent) {
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void aNewUserIsSentToTheLandingScreen() {
        prefs().edit().clear().commit();
        Splash splash = start(null);
        assertStarts(VideoGiris.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Cleared prefs get defaults: giris 0, uyeId 0, bildirim 1, and dil from the locale, en in
        // the default configuration.
        assertEquals(0, prefs().getInt("giris", -1));
        assertEquals(0, prefs().getInt("uyeId", -1));
        assertEquals(1, prefs().getInt("bildirim", -1));
        assertEquals("en", prefs().getString("dil", null));
    }

    @Test
    public void aLoggedInMemberGoesToTheMainScreenOrToTheLinkedProfile() {
        prefs().edit().putInt("giris", 1).putInt("uyeId", 5).commit();
        assertStarts(MainActivity.class, shadowOf(start(null)).getNextStartedActivity());

        // A view link to the app server must resolve to Splash through the manifest, which the
        // package manager check proves; the trailing 42 becomes the uyeid extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appserver.example/42"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The same link, made explicit for Splash, opens UyeDetay instead of MainActivity even for
        // a logged-in member.
        Intent profile = shadowOf(start(link.setClass(RuntimeEnvironment.getApplication(), Splash.class))).getNextStartedActivity();
        assertStarts(UyeDetay.class, profile);
        assertEquals("42", profile.getStringExtra("uyeid"));
    }

    @Test
    @Config(qualifiers = "tr-rTR")
    public void theLanguageComesFromTheCountryOnlyWhenNoneIsChosen() {
        prefs().edit().clear().commit();
        assertStarts(VideoGiris.class, shadowOf(start(null)).getNextStartedActivity());
        assertEquals("tr", prefs().getString("dil", null));

        prefs().edit().putString("dil", "ar").commit();
        Splash splash = start(null);
        assertEquals("ar", prefs().getString("dil", null));
        assertEquals("ar", splash.getResources().getConfiguration().locale.getLanguage());
    }
}

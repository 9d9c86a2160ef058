/*
 * Tests MainActivity against the backend from BackendTest. It covers the member refresh on start
 * and restart, the tabs and pager icons, the VIP pop-up, the fingerprint gate in front of
 * FingerEslesme, and the storage permission answer. vipLevel and userId are static, so setUp
 * resets them before every test. Biometric availability is set on ShadowBiometricManager before
 * the activity is built. A successful fingerprint is simulated by calling the client callback that
 * BiometricViewModel holds. Hiding a pop-up is not immediate, so tests loop with runUntil until
 * vipContent or fingerContent is GONE.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The main screen: the member refresh, the tabs, the VIP pop-up and the fingerprint gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    @Before
    public void setUp() {
        // Static fields outlive each activity; without this reset a test could pass on values left
        // by the previous one.
        MainActivity.vipLevel = 0;
        MainActivity.userId = "";
    }

    /**
     * Tells BiometricManager whether authentication is possible; the tests call it before the
     * activity is set up.
     */
    private static void fingerprint(boolean usable) {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        shadow.setCanAuthenticate(usable);
    }

    /**
     * Compares icons by the resource id their drawable was created from rather than by pixels.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refreshesTheMemberWithItsPushIdAndOnRestart() throws Exception {
        int id = login("Selin", "selin@mail.example", "x");
        // member is the backend's live record, so putting vip here changes what the next refresh
        // reads.
        JSONObject member = backend.member(id).put("vip", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // vipLevel is filled in asynchronously from the refreshed member, so the test idles until
        // it becomes 1.
        idleUntil(() -> MainActivity.vipLevel == 1);
        assertEquals(String.valueOf(id), MainActivity.userId);
        // The refresh sends the device's OneSignal user id, which the backend keeps under
        // onesignal.
        assertEquals(OneSignal.getDeviceState().getUserId(), member.getString("onesignal"));
        assertEquals(1, prefs().getInt("vip", 0));
        // The same refresh stores the chat server address under server1_ip.
        assertEquals(CHAT, prefs().getString("server1_ip", null));
        assertFalse(plain("members.example/api.php?param=UyeBilgileri"));

        member.put("vip", 0);
        // Going through pause, stop, restart, start and resume triggers a second refresh, which
        // picks up vip 0.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> MainActivity.vipLevel == 0);
    }

    @Test
    public void theTabsSwitchPagesAndIcons() throws Exception {
        login("Tuna", "tuna@mail.example", "x");
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        // menu4Button maps to page 2, menu2Button to 1, menu5Button to 3 and menu1Button to 0. The
        // tapped icon switches to its aktif resource and the previously active one returns to
        // default.
        screen.menu4Button.performClick();
        assertEquals(2, screen.pager.getCurrentItem());
        assertEquals(R.mipmap.menu_mesaj_aktif, icon(screen.menu4Button));
        assertEquals(R.mipmap.menu_home_default, icon(screen.menu1Button));
        screen.menu2Button.performClick();
        assertEquals(1, screen.pager.getCurrentItem());
        assertEquals(R.mipmap.menu_begeni_aktif, icon(screen.menu2Button));
        assertEquals(R.mipmap.menu_mesaj_default, icon(screen.menu4Button));
        screen.menu5Button.performClick();
        assertEquals(3, screen.pager.getCurrentItem());
        screen.menu1Button.performClick();
        assertEquals(0, screen.pager.getCurrentItem());
        assertEquals(R.mipmap.menu_home_aktif, icon(screen.menu1Button));
        assertEquals(R.mipmap.menu_profil_default, icon(screen.menu5Button));
    }

    @Test
    public void theVipPopupClosesOrLeadsToVip() throws Exception {
        login("Arda", "arda@mail.example", "x");
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        // Selecting item 2 directly shows the VIP pop-up.
        screen.onItemSelected(2);
        assertEquals(View.VISIBLE, screen.vipContent.getVisibility());
        // Close, a tap on vipContent itself, and next each hide the pop-up; next also starts Vip.
        screen.vipClose.performClick();
        runUntil(() -> screen.vipContent.getVisibility() == View.GONE);

        screen.onItemSelected(2);
        screen.vipContent.performClick();
        runUntil(() -> screen.vipContent.getVisibility() == View.GONE);

        screen.onItemSelected(2);
        screen.vipNext.performClick();
        assertEquals(Vip.class.getName(), started(screen));
        runUntil(() -> screen.vipContent.getVisibility() == View.GONE);
    }

    @Test
    public void withoutAFingerprintReaderTheMatchOpensAtOnce() throws Exception {
        login("Ece", "ece@mail.example", "x");
        // Without a usable reader, item 1 starts FingerEslesme at once and fingerContent stays
        // hidden.
        fingerprint(false);
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        screen.onItemSelected(1);
        assertEquals(FingerEslesme.class.getName(), started(screen));
        assertEquals(View.GONE, screen.fingerContent.getVisibility());
    }

    @Test
    public void withAFingerprintThePromptsSuccessOpensTheMatch() throws Exception {
        login("Bora", "bora@mail.example", "x");
        fingerprint(true);
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        screen.onItemSelected(1);
        assertEquals(View.VISIBLE, screen.fingerContent.getVisibility());
        // fingerStart creates biometricPrompt.
        screen.fingerStart.performClick();
        assertNotNull(screen.biometricPrompt);
        BiometricViewModel prompt = new ViewModelProvider(screen).get(BiometricViewModel.class);
        // The callback is fetched by reflection from the ViewModel that androidx.biometric shares
        // with the activity. It then receives a success carrying no CryptoObject and the biometric
        // result type.
        BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.callInstanceMethod(prompt, "getClientCallback");
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, null),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
        runUntil(() -> screen.fingerContent.getVisibility() == View.GONE);
        assertEquals(FingerEslesme.class.getName(), started(screen));
    }

    @Test
    public void aFingerprintCloseHidesThePopupAndNoneEnrolledOpensTheSecuritySettings() throws Exception {
        login("Cem", "cem@mail.example", "x");
        fingerprint(true);
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        screen.onItemSelected(1);
        // fingerCloseView is static, so it is clicked through the class.
        MainActivity.fingerCloseView.performClick();
        runUntil(() -> screen.fingerContent.getVisibility() == View.GONE);

        // With fingerStatus set to 2 by hand, fingerStart opens ACTION_SECURITY_SETTINGS instead
        // of a prompt.
        screen.fingerStatus = 2;
        screen.onItemSelected(1);
        assertEquals(View.VISIBLE, screen.fingerContent.getVisibility());
        screen.fingerStart.performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void theStoragePermissionAnswerIsKept() throws Exception {
        login("Deniz", "deniz@mail.example", "x");
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        // Setting up the activity requests WRITE_EXTERNAL_STORAGE under request code 112.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        screen.onRequestPermissionsResult(112, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The answer is kept under write, 1 for granted and 0 for denied; the default of -1 shows
        // that the key was actually written.
        assertEquals(1, prefs().getInt("write", -1));
        screen.onRequestPermissionsResult(112, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(0, prefs().getInt("write", -1));
    }
}

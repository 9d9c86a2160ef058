/*
 * Tests the member detail screen UyeDetay against the backend replacement from BackendTest. Each
 * test logs a member in, adds another member, writes fields straight into that member's backend
 * record, and opens the screen with the member id as the "uyeid" extra. The screen fills its views
 * only after the server answers, so open() waits for the name. Tests then check the shown values
 * and the started intents. They also check what the backend recorded: visits, likes, and the
 * "write" preference. Timing is driven two ways: idleUntil polls for an awaited result, while
 * letAnswersArrive and the Robolectric main-looper clock cover answers that change nothing and
 * animations that end after a delay.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/** Real image decoding: the shared photo is downloaded and decoded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class UyeDetayTest extends BackendTest {

    /** The member detail screen of member id, once its name is shown. */
    private static UyeDetay open(int id, String shownName) throws Exception {
        // The member id is passed as a string extra, and the screen looks the member up by it.
        Intent intent = new Intent().putExtra("uyeid", String.valueOf(id));
        UyeDetay screen = Robolectric.buildActivity(UyeDetay.class, intent).setup().get();
        // The name is set only from the server's answer, so once it matches, the rest of the
        // profile has been filled in too.
        idleUntil(() -> screen.nameText.getText().toString().equals(shownName));
        return screen;
    }

    /** A member other than the one logged in. */
    private static int other(String isim, String mail) throws Exception {
        // Registered without logging in, so the logged-in member stays the viewer.
        return backend.addMember(isim, mail, "x");
    }

    /** Lets answers that change nothing on screen arrive: the backend answers well within this time. */
    private static void letAnswersArrive() throws InterruptedException {
        // Wall-clock polling is used because there is no view change to wait for; the looper is
        // idled every 20 ms so that callbacks posted by background answers run.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Ends the pop-up animations that run when the clock moves on. */
    private static void runAnimations() {
        // Moves the main looper's clock on by one second, so delayed hide animations finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Stores a profile photo for member id as the edit screen does (ResimKaydet). */
    private static void storePhoto(int id) throws Exception {
        // A blank 40x40 bitmap, compressed to JPEG at quality 90, is enough for a decodable photo.
        // It is sent as photo slot 1, Base64-encoded with java.util.Base64, through the same
        // ResimKaydet call.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MemberEvents.call("ResimKaydet", "uyeId", String.valueOf(id), "resim_no", "1",
                "resim", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
    }

    @Test
    public void showsTheMemberWithCodedValuesAsWords() throws Exception {
        login("Deniz", "deniz@mail.example", "x");
        int id = other("Ayla", "ayla@mail.example");
        // Hair "2", eye "4", body "3" and marital "0" are stored as codes, which the screen must
        // turn into strings. Only slots resim and resim3 are set, with resim2 left out. A birth
        // date exactly 30 years before today must read as "30 yaş", and goruldu set to now must
        // show the online box.
        backend.member(id).put("sac", "2").put("goz", "4").put("vucut_tipi", "3").put("medeni_hal", "0").put("boy", "168")
                .put("kilo", "55").put("hakkinda", "Merhaba").put("ulkem", "Almanya").put("onay", 1).put("vip", 1)
                .put("goruldu", System.currentTimeMillis()).put("resim", "a.jpg").put("resim3", "c.jpg").put("whatsapp", "5551112233")
                .put("dgunu", LocalDate.now().minusYears(30).toString());
        UyeDetay screen = open(id, "Ayla");

        assertEquals("Almanya", screen.countryText.getText().toString());
        assertEquals("Merhaba", screen.aboutText.getText().toString());
        assertEquals(screen.getString(R.string.kahverengi), screen.hairText.getText().toString());
        assertEquals(screen.getString(R.string.yesil), screen.eyeText.getText().toString());
        assertEquals(screen.getString(R.string.atletik), screen.bodyText.getText().toString());
        // Marital status "0" hides its view instead of showing a word.
        assertEquals(View.GONE, screen.maritalText.getVisibility());
        assertEquals("168 cm", screen.heightText.getText().toString());
        assertEquals("55 kg", screen.weightText.getText().toString());
        assertEquals("30 yaş", screen.ageText.getText().toString());
        // No likes have been recorded yet, so the count reads 0.
        assertEquals("0 " + screen.getString(R.string.begeni_aldi), screen.kissReceivedText.getText().toString());
        assertEquals(View.VISIBLE, screen.verifiedBadge.getVisibility());
        assertEquals(View.VISIBLE, screen.vipBadge.getVisibility());
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // instance.
        assertEquals(screen.getDrawable(R.drawable.online).getConstantState(), screen.onlineBox.getBackground().getConstantState());
        // Each photo name is prefixed with the server's profile-image path, and the missing middle
        // slot leaves no gap in the list.
        assertEquals(Arrays.asList("http://appserver.example/assets/profiller/a.jpg",
                "http://appserver.example/assets/profiller/c.jpg"), screen.photoUrls);
        // The asker is not VIP: the contact values stay hidden.
        assertEquals(screen.getString(R.string.premium_dimen_actives_app), screen.phoneText.getText().toString());
        // Instagram was never set, yet it shows the same premium text as the phone: the gate
        // applies whatever the value.
        assertEquals(screen.getString(R.string.premium_dimen_actives_app), screen.instagramText.getText().toString());
    }

    @Test
    public void viewingAMemberIsAVisitTheServerRecords() throws Exception {
        // Opening another member's detail adds one entry to that member's "ziyaretler", holding
        // the viewer's id. Opening one's own profile adds nothing.
        int me = login("Deniz", "deniz2@mail.example", "x");
        int id = other("Ayla", "ayla2@mail.example");
        open(id, "Ayla");
        JSONArray visits = backend.member(id).getJSONArray("ziyaretler");
        assertEquals(1, visits.length());
        assertEquals(me, visits.getJSONObject(0).getInt("id"));

        open(me, "Deniz");
        assertFalse(backend.member(me).has("ziyaretler"));
    }

    @Test
    public void contactValuesShowForVipAskersAndOnTheOwnProfile() throws Exception {
        int me = login("Deniz", "deniz3@mail.example", "x");
        // Only the viewer has an instagram and only Ayla has a whatsapp, so each profile shows one
        // real value and one social_desc placeholder for the empty field.
        backend.member(me).put("instagram", "deniz.ig");
        int id = other("Ayla", "ayla3@mail.example");
        backend.member(id).put("whatsapp", "5551112233");

        UyeDetay own = open(me, "Deniz");
        assertEquals("deniz.ig", own.instagramText.getText().toString());
        assertEquals(own.getString(R.string.social_desc), own.phoneText.getText().toString());

        // VIP is set only on the viewer's backend record, so the screen's VIP check follows what
        // the server returns for the asker.
        backend.member(me).put("vip", 1);
        UyeDetay vip = open(id, "Ayla");
        assertEquals("5551112233", vip.phoneText.getText().toString());
        assertEquals(vip.getString(R.string.social_desc), vip.instagramText.getText().toString());
        // A VIP asker gets no pop-up from the contact buttons.
        vip.whatsappButton.performClick();
        vip.instagramButton.performClick();
        assertEquals(View.GONE, vip.vipModalContent.getVisibility());
    }

    @Test
    public void aLikeIsRecordedAndCounted() throws Exception {
        int me = login("Deniz", "deniz4@mail.example", "x");
        int id = other("Ayla", "ayla4@mail.example");
        UyeDetay screen = open(id, "Ayla");

        // The button stays disabled from the tap until the kiss animation has ended, which
        // prevents a second like during it.
        screen.likeButton.performClick();
        assertFalse(screen.likeButton.isEnabled());
        idleUntil(() -> screen.kissAnimation.getVisibility() == View.VISIBLE);
        // The like is stored on the liked member's record with the liker's id.
        JSONArray likes = backend.member(id).getJSONArray("begeniler");
        assertEquals(1, likes.length());
        assertEquals(me, likes.getJSONObject(0).getInt("id"));

        // Three seconds on the looper clock are enough for the animation to hide and the button to
        // be enabled again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.kissAnimation.getVisibility());
        assertTrue(screen.likeButton.isEnabled());
        assertEquals("1 " + screen.getString(R.string.begeni_aldi), screen.kissReceivedText.getText().toString());
        // Reopening the screen shows the count from the server, not just a counter kept on the
        // screen.
        assertEquals("1 " + screen.getString(R.string.begeni_aldi), open(id, "Ayla").kissReceivedText.getText().toString());
    }

    @Test
    public void chatAndGiftOpenMesajWithTheMember() throws Exception {
        login("Deniz", "deniz5@mail.example", "x");
        int id = other("Ayla", "ayla5@mail.example");
        // With goruldu set to now, the chat intent's "online" extra is 1; "onay" and "kimlik" are
        // passed through unchanged.
        backend.member(id).put("onay", 1).put("goruldu", System.currentTimeMillis()).put("kimlik", "oda-ayla").put("resim", "a.jpg");
        UyeDetay screen = open(id, "Ayla");
        ShadowActivity shadow = shadowOf(screen);

        screen.messageBox.performClick();
        Intent chat = shadow.getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        Bundle extras = chat.getExtras();
        assertEquals("Ayla", extras.getString("isim"));
        assertEquals("http://appserver.example/assets/profiller/a.jpg", extras.getString("resim"));
        assertEquals("oda-ayla", extras.getString("kimlik"));
        assertEquals(String.valueOf(id), extras.getString("misafirid"));
        assertEquals(1, extras.getInt("onay"));
        assertEquals(1, extras.getInt("online"));
        // The message box opens Mesaj with hbox 0, and the gift box opens the same screen with
        // hbox 1.
        assertEquals(0, extras.getInt("hbox"));

        screen.giftBox.performClick();
        Intent gift = shadow.getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), gift.getComponent().getClassName());
        assertEquals(String.valueOf(id), gift.getStringExtra("misafirid"));
        assertEquals(1, gift.getIntExtra("hbox", 0));
    }

    @Test
    public void aSocialMembersPhotoGoesToMesajAsGiven() throws Exception {
        login("Deniz", "deniz6@mail.example", "x");
        int id = other("Ayla", "ayla6@mail.example");
        // For a "google" member, resim is already a full address, so it is used as given and not
        // prefixed with the profile-image path.
        backend.member(id).put("tur", "google").put("resim", "http://photos.example/ayla.jpg");
        UyeDetay screen = open(id, "Ayla");
        assertEquals("http://photos.example/ayla.jpg", screen.photoUrls.get(0));
        screen.messageBox.performClick();
        assertEquals("http://photos.example/ayla.jpg", shadowOf(screen).getNextStartedActivity().getStringExtra("resim"));
    }

    @Test
    public void onTheOwnProfileLikeChatAndGiftOnlyToast() throws Exception {
        // On the own profile, the like, message and gift taps each show their own toast, start no
        // screen and leave the like button enabled.
        int me = login("Deniz", "deniz7@mail.example", "x");
        UyeDetay screen = open(me, "Deniz");
        ShadowActivity shadow = shadowOf(screen);

        screen.likeButton.performClick();
        assertEquals(screen.getString(R.string.kendine_opucuk_atamazsin), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.likeButton.isEnabled());
        screen.messageBox.performClick();
        assertEquals(screen.getString(R.string.kendine_mesaj_atamazsin), ShadowToast.getTextOfLatestToast());
        screen.giftBox.performClick();
        assertEquals(screen.getString(R.string.kendine_hediye_atamazsin), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        // One second on the clock gives any like request time to reach the backend before the
        // check that none was stored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JSONArray likes = backend.member(me).optJSONArray("begeniler");
        assertTrue(likes == null || likes.length() == 0);
    }

    /**
     * Three ways close the VIP pop-up: its close button, a tap on the pop-up content itself, and
     * its next button, which also starts Vip. Each close is animated, so runAnimations runs before
     * the GONE check.
     */
    @Test
    public void contactButtonsOfferVipToNonVipAskers() throws Exception {
        login("Deniz", "deniz8@mail.example", "x");
        int id = other("Ayla", "ayla8@mail.example");
        UyeDetay screen = open(id, "Ayla");

        screen.whatsappButton.performClick();
        assertEquals(View.VISIBLE, screen.vipModalContent.getVisibility());
        screen.vipModalClose.performClick();
        runAnimations();
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());

        screen.instagramButton.performClick();
        assertEquals(View.VISIBLE, screen.vipModalContent.getVisibility());
        screen.vipModalContent.performClick();
        runAnimations();
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());

        screen.instagramButton.performClick();
        screen.vipModalNext.performClick();
        assertEquals(Vip.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        runAnimations();
        assertEquals(View.GONE, screen.vipModalContent.getVisibility());
    }

    @Test
    public void sharingAsksForStorageThenSendsThePhotoAndLink() throws Exception {
        // The share button first shows an in-app permission box; its yes button makes the runtime
        // request, which Robolectric records as an activity started with the system
        // REQUEST_PERMISSIONS action.
        login("Deniz", "deniz9@mail.example", "x");
        int id = other("Ayla", "ayla9@mail.example");
        storePhoto(id);
        UyeDetay screen = open(id, "Ayla");
        ShadowActivity shadow = shadowOf(screen);

        screen.shareButton.performClick();
        assertEquals(View.VISIBLE, screen.permissionBox.getVisibility());
        screen.yesButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        // Robolectric does not answer a permission request by itself, so the permission is granted
        // on the application and the result is delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(112, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The screen remembers the grant as "write" = 1 in its preferences.
        assertEquals(1, prefs().getInt("write", 0));
        // the photo is downloaded off the main thread, and shared once it is there
        assertNull(shadow.peekNextStartedActivity());
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertShared(shadow.getNextStartedActivity(), id);
        runAnimations();
        assertEquals(View.GONE, screen.permissionBox.getVisibility());

        // Once granted, the share button shares at once.
        screen.shareButton.performClick();
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertShared(shadow.getNextStartedActivity(), id);
    }

    @Test
    public void theBoxSharesThePhotoOnceWhenStorageIsAlreadyGranted() throws Exception {
        // Here the permission is granted before the box's yes tap, so the screen can share at once
        // without a request.
        login("Deniz", "deniz13@mail.example", "x");
        int id = other("Ayla", "ayla13@mail.example");
        storePhoto(id);
        UyeDetay screen = open(id, "Ayla");
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.shareButton.performClick();
        screen.yesButton.performClick();
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertShared(shadow.getNextStartedActivity(), id);
        // After all answers have arrived, no second chooser is waiting, so the share happened only
        // once.
        letAnswersArrive();
        assertNull(shadow.peekNextStartedActivity());
    }

    @Test
    public void aPhotoThatCannotBeLoadedLeavesTheTextToShare() throws Exception {
        // No photo is stored for this member, so the photo download fails.
        login("Deniz", "deniz12@mail.example", "x");
        int id = other("Ayla", "ayla12@mail.example");
        UyeDetay screen = open(id, "Ayla");
        // With "write" already 1 and the permission granted, the share button goes straight to
        // sharing.
        prefs().edit().putInt("write", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.shareButton.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://appserver.example/" + id));
        // The share still goes out, with the text and link but no image stream.
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
    }

    private static void assertShared(Intent chooser, int id) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Merhaba ben Ayla"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://appserver.example/" + id));
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void blockAndReportShowTheirToastsAndBackCloses() throws Exception {
        login("Deniz", "deniz10@mail.example", "x");
        int id = other("Ayla", "ayla10@mail.example");
        UyeDetay screen = open(id, "Ayla");

        // Report only shows a toast; block shows its toast and then starts MainActivity.
        screen.reportButton.performClick();
        assertEquals(screen.getString(R.string.sikayet_uyari), ShadowToast.getTextOfLatestToast());
        screen.blockBox.performClick();
        assertEquals(screen.getString(R.string.engel_uyari), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.geri).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownMemberShowsNothingAndItsLikeIsRefused() throws Exception {
        // Id 9999 was never added, so the backend has no such member.
        login("Deniz", "deniz11@mail.example", "x");
        Intent intent = new Intent().putExtra("uyeid", "9999");
        UyeDetay screen = Robolectric.buildActivity(UyeDetay.class, intent).setup().get();
        letAnswersArrive();
        // The name stays empty because there was no answer to fill it from.
        assertEquals("", screen.nameText.getText().toString());

        screen.likeButton.performClick();
        letAnswersArrive();
        // Even after the answers and four seconds on the clock, the like button stays disabled and
        // the animation never appears.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(screen.likeButton.isEnabled());
        assertEquals(View.GONE, screen.kissAnimation.getVisibility());
    }
}

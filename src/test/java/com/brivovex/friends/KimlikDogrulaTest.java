package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Real image decoding: the crop and upload pass real JPEG bytes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class KimlikDogrulaTest extends BackendTest {

    /** Robolectric creates Picasso's provider, which hands Picasso its context, on first use only. */
    @Before
    public void startPicasso() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.brivovex.friends.com.squareup.picasso").close();
    }

    private static KimlikDogrula open() throws Exception {
        KimlikDogrula screen = Robolectric.setupActivity(KimlikDogrula.class);
        idleUntil(() -> screen.verifyButton.getVisibility() == View.VISIBLE || screen.pendingButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Picks a gallery image for the front side, crops it in the crop screen and hands the result back. */
    private static void pickFrontPhoto(KimlikDogrula screen) throws Exception {
        screen.frontImage.performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File gallery = new File(screen.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        ViewGroup root = (ViewGroup) cropper.get().findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        ShadowActivity cropShadow = shadowOf(cropper.get());
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, cropShadow.getResultIntent());
    }

    @Test
    public void uploadsTheIdPhotoAndSubmitsTheRequest() throws Exception {
        int id = login("Elif Kaya", "elif@mail.example", "x");
        KimlikDogrula screen = open();
        assertEquals("Elif Kaya", screen.nameInput.getText().toString());
        assertTrue(screen.frontImage.isEnabled());

        pickFrontPhoto(screen);
        idleUntil(() -> !backend.member(id).optString("id_card_front").isEmpty()
                && screen.loadingAnimation.getVisibility() == View.GONE);
        String file = backend.member(id).getString("id_card_front");
        assertTrue(backend.asset("/assets/kimlikler/" + file).length > 0);

        screen.phoneInput.setText("5551234567");
        screen.verifyButton.performClick();
        idleUntil(() -> screen.approvedButton.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.kimlik_dogrulama_talebi), ShadowToast.getTextOfLatestToast());
        assertEquals("5551234567", backend.member(id).getString("telefon"));
        assertEquals(View.GONE, screen.verifyButton.getVisibility());
        assertFalse(screen.frontImage.isEnabled());
    }

    @Test
    public void aSubmittedRequestShowsAsPending() throws Exception {
        int id = login("Mert", "mert@mail.example", "x");
        backend.member(id).put("telefon", "5550000000").put("id_card_front", "on.jpg");
        KimlikDogrula screen = open();
        assertEquals(View.VISIBLE, screen.pendingButton.getVisibility());
        assertEquals(View.GONE, screen.verifyButton.getVisibility());
        assertFalse(screen.frontImage.isEnabled());
    }

    @Test
    public void withoutTheFrontPhotoTheRequestIsRefused() throws Exception {
        login("Deniz", "deniz@mail.example", "x");
        KimlikDogrula screen = open();
        screen.phoneInput.setText("5559876543");
        screen.verifyButton.performClick();
        idleUntil(() -> screen.verifyButton.isEnabled());
        assertEquals(screen.getString(R.string.lutfen_kimlik_on_yuz_sec), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.approvedButton.getVisibility());
    }

    @Test
    public void nameAndPhoneAreRequired() throws Exception {
        login("", "bos@mail.example", "x");
        KimlikDogrula screen = open();
        screen.verifyButton.performClick();
        assertEquals(screen.getString(R.string.isim_giriniz), ShadowToast.getTextOfLatestToast());
        screen.nameInput.setText("Bora");
        screen.verifyButton.performClick();
        assertEquals(screen.getString(R.string.telefon_gir), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.verifyButton.isEnabled());
    }
}

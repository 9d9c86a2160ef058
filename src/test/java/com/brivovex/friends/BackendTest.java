package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import games.moisoni.google_iab.BillingConnector;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.FakeBackend;

/** Screens under test talk to the backend replacement, started once per test class. */
public abstract class BackendTest {
    /** The chat server's address, as UyeBilgileri gives it (server1_ip) and MainActivity stores it. */
    static final String CHAT = "http://app-server.example:3000";

    static FakeBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new FakeBackend().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The app's content providers exist from its start on, as Picasso's does on a device (the tabs load photos). */
    @Before
    public void startProviders() {
        startPicasso();
    }

    /** A purchase approval is the approving test's alone. */
    @After
    public void forgetPurchaseApprovals() {
        BillingConnector.forgetApprovals();
    }

    /** Robolectric creates Picasso's provider, which hands Picasso its context, on first use only. */
    static void startPicasso() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.brivovex.friends.com.squareup.picasso").close();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
    }

    /** A logged-in member, as login leaves the preferences. */
    static int login(String isim, String mail, String sifre) throws Exception {
        int id = backend.addMember(isim, mail, sifre);
        prefs().edit().putInt("uyeId", id).putString("mail", mail).putString("dil", "tr").commit();
        return id;
    }

    /** Picks a gallery image with the picker view, crops it in the crop screen and hands the result back. */
    static void pickAndCrop(Activity screen, View picker) throws Exception {
        picker.performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File gallery = new File(screen.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        ViewGroup root = cropper.get().findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        ShadowActivity cropShadow = shadowOf(cropper.get());
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, cropShadow.getResultIntent());
    }

    /** Whether a request that starts so (host, path and query) came over plain http, not TLS. */
    static boolean plain(String request) {
        return backend.requests.stream().anyMatch(seen -> seen.startsWith("http://" + request));
    }

    /** Volley answers on the main looper, which runs only when the test idles it. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper with the clock moving on fast, for the countdowns and animations of the screens. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 200, 10);
    }

    /** Waits with the clock running as real time does, so that lists are laid out and delayed loads run. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 20, 20);
    }

    /** Waits until done, moving the clock on by clockMillis every sleepMillis of real time. */
    static void runUntil(BooleanSupplier done, long clockMillis, long sleepMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
            Thread.sleep(sleepMillis);
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The class name of the next screen this screen started. */
    static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** The holder of a row of the list, laid out (on a 1080 x 1920 screen) so that its rows are bound. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}

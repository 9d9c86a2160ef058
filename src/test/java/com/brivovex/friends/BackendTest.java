package com.brivovex.friends;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.FakeBackend;

/** Screens under test talk to the backend replacement, started once per test class. */
public abstract class BackendTest {
    static FakeBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new FakeBackend().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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
}

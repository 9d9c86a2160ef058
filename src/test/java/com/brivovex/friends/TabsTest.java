package com.brivovex.friends;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/** The four tabs of the main screen, each a fragment of its pager, against the backend replacement. */
public abstract class TabsTest extends BackendTest {
    private static int mails;

    @Before
    public void startState() {
        MainActivity.vipLevel = 0;
        MainActivity.userId = "";
        MainActivity.skipBackPress = 0;
    }

    /** A member of the given gender ("1" woman, "2" man). */
    static JSONObject member(String isim, String cinsiyet) throws Exception {
        int id = backend.addMember(isim, "uye" + (++mails) + "@tabs.example", "x");
        return backend.member(id).put("cinsiyet", cinsiyet);
    }

    /** The logged-in member, a woman; vip 1 makes her a VIP member. */
    static JSONObject me(String isim, int vip) throws Exception {
        int id = login(isim, "ben" + (++mails) + "@tabs.example", "x");
        MainActivity.vipLevel = vip;
        return backend.member(id).put("cinsiyet", "1").put("vip", vip);
    }

    static MainActivity openMain() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The pager's page of that type. */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }

    /** Lets the screen's delayed steps (1.5 s reloads, animations) run, as time passes. */
    static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lays the view out on a phone-sized screen (800 pixels tall). */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** A row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Takes the tab off its pager, then lets an answer that is on its way arrive (the backend answers well within this time). */
    static void leave(MainActivity main, Fragment tab) throws InterruptedException {
        main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    /** A cancelled timer takes no more tasks. */
    static void assertCancelled(Timer timer) {
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    /** The class of the next screen of the app started (system requests such as permissions are passed over). */
    static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static int id(JSONObject member) {
        return member.optInt("id");
    }
}

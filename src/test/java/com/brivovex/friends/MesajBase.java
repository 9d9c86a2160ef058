package com.brivovex.friends;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Opens the chat screen against the backend and chat server replacements; closes its screens and sockets after each test. */
abstract class MesajBase extends BackendTest {
    private static int count;

    final List<ActivityController<Mesaj>> opened = new CopyOnWriteArrayList<>();
    final List<Socket> sockets = new CopyOnWriteArrayList<>();

    @After
    public void closeScreensAndSockets() {
        for (ActivityController<Mesaj> controller : opened) {
            controller.pause().stop().destroy();
        }
        for (Socket socket : sockets) {
            socket.disconnect();
        }
    }

    /** A logged-in member with this much gold and VIP state, as MainActivity leaves the preferences. */
    static int me(int gold, int vip) throws Exception {
        count++;
        int id = login("Ali", "ali" + count + "@mail.example", "x");
        backend.member(id).put("altin", gold).put("vip", vip);
        prefs().edit().putString("server1_ip", CHAT).putInt("giris", 1).commit();
        return id;
    }

    static int partner(String isim) throws Exception {
        count++;
        return backend.addMember(isim, "uye" + count + "@mail.example", "x");
    }

    /** Posts to the backend as another member's app does. */
    static JSONObject api(String param, String... fields) throws Exception {
        return new JSONObject(MemberEvents.call(param, fields));
    }

    /** The chat with a member as its openers start it, once the own profile, conversation, gift list and socket are there. */
    Mesaj open(int with, String isim, int hbox) throws Exception {
        Intent intent = new Intent().putExtra("isim", isim).putExtra("resim", "").putExtra("kimlik", "k" + with)
                .putExtra("misafirid", String.valueOf(with)).putExtra("onay", 1).putExtra("hbox", hbox);
        ActivityController<Mesaj> controller = Robolectric.buildActivity(Mesaj.class, intent).setup();
        opened.add(controller);
        Mesaj screen = controller.get();
        idleUntil(() -> screen.ownId != null);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // the gift list of onStart has landed, as a member sees the chat loaded before tapping
        idleUntil(() -> screen.messageAdapter != null && screen.heart.getVisibility() == View.GONE
                && !screen.giftItems.isEmpty() && screen.socket.connected());
        Thread.sleep(300); // the join reaches the chat server
        return screen;
    }

    /** Another member's chat connection, joined as that member; what reaches it lands in the list. */
    Socket socketOf(int member, List<JSONObject> received) throws Exception {
        Socket socket = IO.socket(CHAT);
        sockets.add(socket);
        socket.on("GelenMesaj", args -> received.add((JSONObject) args[0]));
        socket.connect();
        socket.emit("join", "k" + member, String.valueOf(member));
        idleUntil(socket::connected);
        Thread.sleep(300);
        return socket;
    }

    /** Waits with the clock moving on (more slowly than runUntil moves it), so that animations end and delayed work runs. */
    static void runChatUntil(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 50, 20);
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return text(holder.itemView, id);
    }
}

package com.brivovex.friends;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** What other members do to the logged-in one (like, visit, message), sent to the backend as their apps send it. */
final class MemberEvents {
    private MemberEvents() {
    }

    static String call(String param, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.example/api.php?param=" + param).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Members of earlier tests of the class (the backend lives per class) leave the lists: no gender, no country. */
    static void setAsideEarlierMembers() throws Exception {
        int next = BackendTest.backend.addMember("", "", "");
        for (int id = 1; id <= next; id++) {
            if (BackendTest.backend.member(id) != null) {
                BackendTest.backend.member(id).put("cinsiyet", "0").put("lokasyon", "");
            }
        }
    }

    static void like(int from, int to) throws Exception {
        call("BegeniAt", "uyeId", String.valueOf(from), "toid", String.valueOf(to));
    }

    /** The visitor opens the member's profile (UyeDetay). */
    static void visit(String visitorMail, int visited) throws Exception {
        call("UyeDetay", "mail", visitorMail, "uye_id", String.valueOf(visited));
    }

    static void message(int from, int to, String text) throws Exception {
        call("MesajGonder", "gonderen", String.valueOf(from), "alici", String.valueOf(to), "mesaj", text);
    }

    /** Scrolls the list to its end, as a finger does, then lets the 1.5 s delay of the next page's load pass. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }
}

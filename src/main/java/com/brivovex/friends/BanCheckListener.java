/*
 * Listens for a socket event carrying a "mail" value and handles it on the main thread. When the
 * event's mail equals the one saved in the chat screen's preferences and "giris" is not 2, it
 * resets "giris" to 0 and the saved mail to null. It then opens VideoGiris and finishes the chat
 * activity together with the activities beneath it in the task.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.app.ActivityCompat;
import io.socket.emitter.Emitter;

public final class BanCheckListener implements Emitter.Listener {
    public final Mesaj chat;

    @Override
    public final void call(final Object... args) {
        // Socket callbacks arrive off the main thread, so the preference work and activity switch
        // are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                JSONObject data = (JSONObject) args[0];

                try {
                    if (data.getString("mail").equals(BanCheckListener.this.chat.myPrefs.getString("mail", null))) {
                        Log.d("ban", data.getString("mail"));
                        if (BanCheckListener.this.chat.myPrefs.getInt("giris", 0) != 2) {
                            BanCheckListener.this.chat.myPrefs.edit().putInt("giris", 0).apply();
                            BanCheckListener.this.chat.myPrefs.edit().putString("mail", null).apply();
                            BanCheckListener.this.chat.startActivity(new Intent(BanCheckListener.this.chat, VideoGiris.class));
                            ActivityCompat.finishAffinity(BanCheckListener.this.chat);
                        }
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }
        });
    }

    public BanCheckListener(Mesaj chat) {
        this.chat = chat;
    }
}

/*
 * Handles incoming chat socket events on the main thread. An event with "tur" 2 reloads the
 * conversation through Mesaj.loadMessages one second later. Any other event is shown only if its
 * "alici" equals the saved "uyeId"; its fields then become a new MessageItem appended to
 * messageItems, and the list is rebound. JSON errors are printed and the event is dropped.
 */
package com.brivovex.friends;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import io.socket.emitter.Emitter;

public final class MessageReceiverListener implements Emitter.Listener {
    public final Mesaj chat;

    @Override
    public final void call(Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                JSONObject data = (JSONObject) args[0];

                try {
                    if (data.getInt("tur") == 2) {
                        // A Handler built without a looper uses the current thread's, which is the
                        // main looper inside this posted runnable.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                Mesaj.loadMessages(MessageReceiverListener.this.chat);
                            }
                        }, 1000L);
                    } else if (MessageReceiverListener.this.chat.myPrefs.getInt("uyeId", 0) == data.getInt("alici")) {
                        // Values read here and discarded still have to exist. A missing "id",
                        // "kimlik", "alici" or "durum" throws JSONException, so the event is not
                        // added.
                        data.getString("id");
                        String senderPhoto = data.getString("gonderen_resim");
                        String receiverPhoto = data.getString("alici_resim");
                        String text = data.getString("mesaj");
                        data.getString("kimlik");
                        String messageImage = data.getString("mesaj_resim");
                        String date = data.getString("tarih");
                        int type = data.getInt("tur");
                        data.getInt("alici");
                        int sender = data.getInt("gonderen");
                        data.getInt("durum");
                        int dateStatus = data.getInt("tarih_durum");
                        String messageDate = data.getString("m_tarih");
                        chat.messageItems.add(new Mesaj.MessageItem(senderPhoto, receiverPhoto, text, messageImage, date, type, sender, dateStatus, messageDate));
                        // A new adapter and layout manager are made for each received message.
                        // setStackFromEnd(true) anchors the list to its bottom, so the newest
                        // message stays in view.
                        chat.messageAdapter = chat.new MessageAdapter(chat.messageItems);
                        chat.messageLayoutManager = new LinearLayoutManager(chat);
                        chat.messageLayoutManager.setStackFromEnd(true);
                        chat.messageList.setLayoutManager(chat.messageLayoutManager);
                        chat.messageList.setItemAnimator(new DefaultItemAnimator());
                        chat.messageList.setAdapter(chat.messageAdapter);
                        chat.messageAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }
        });
    }

    public MessageReceiverListener(Mesaj chat) {
        this.chat = chat;
    }
}

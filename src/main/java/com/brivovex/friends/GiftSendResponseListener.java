/*
 * Handles the server reply to a gift send from the chat screen, branching on the integer "durum".
 * A 0 drops the last message item and opens the adModal popup. A 1 queues the gift's SVGA
 * animation, shows the new gold count from "altin", emits the gift as a "GidenMesaj" socket
 * message and clears the selected gift fields. Other values change nothing, and any exception is
 * only printed.
 */
package com.brivovex.friends;

import android.util.Log;
import android.view.View;

import app.listeners.SvgaLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import com.android.volley.Response;

public final class GiftSendResponseListener implements Response.Listener<String> {
    public final Mesaj chat;

    public final SimpleDateFormat dateFormat;

    public final Date sentDate;

    @Override
    public final void onResponse(String body) {

        try {
            JSONObject responseObj = new JSONObject(body);
            int status = responseObj.getInt("durum");
            Log.d("Hnay", "=> Starter");
            Log.d("Hnay", String.valueOf(status));
            if (status == 0) {
                Log.d("Hnay", "=> Hediye Gönderilmedi");
                // Whatever item is currently last in messageItems is removed, and its index is
                // kept in the chat's lastIndex.
                chat.lastIndex = chat.messageItems.size() - 1;
                this.chat.adModal.setVisibility(View.VISIBLE);
                chat.adPopup.startAnimation(chat.showAnimation);
                chat.messageItems.remove(chat.lastIndex);
                chat.messageAdapter.notifyItemRemoved(chat.lastIndex);
            } else if (status == 1) {
                SvgaLoader loader = this.chat.svgaLoader;
                String svgaUrl = "http://app-server.example/assets/svga/" + this.chat.selectedGiftSvga;
                ArrayList<String> urls = loader.urls;
                // Adding at urls.size() appends to the end. playNext is called only when this URL
                // is the sole entry, meaning the list was empty before; with entries already
                // queued, nothing is started here.
                urls.add(urls.size(), svgaUrl);
                if (loader.urls.size() == 1) {
                    loader.playNext();
                }

                this.chat.chatPageGemCount.setText(String.valueOf(responseObj.getInt("altin")));
                String giftImage = "http://app-server.example/assets/hediyeler/" + this.chat.selectedGiftSvga.replace(".svga", ".png");
                Log.d("Hnay", "=> Hediye Gönderildi");
                // The array follows the same positional layout as a text send. Here the type slot
                // holds "3" instead of "1", and the gift image goes where a text send leaves an
                // empty string.
                chat.socket.emit("GidenMesaj", new Object[]{"1", chat.senderPhoto, "", chat.messageText.getText().toString(), this.chat.getIntent().getExtras().getString("kimlik"), giftImage, "", "3", chat.guestId, chat.ownId, "1", "0", this.dateFormat.format(this.sentDate), responseObj.getInt("altin")});
                this.chat.messageText.setText("");
                chat.selectedGiftSvga = "";
                chat.selectedGiftId = 0;
                chat.selectedGiftPrice = 0;
                chat.socket.emit("refresh", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GiftSendResponseListener(Mesaj chat, SimpleDateFormat dateFormat, Date sentDate) {
        this.chat = chat;
        this.dateFormat = dateFormat;
        this.sentDate = sentDate;
    }
}

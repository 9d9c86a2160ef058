/*
 * Fills the Mesaj chat screen from a Volley string response. The body is parsed as JSON, and the
 * block button label is chosen from "engel". messageItems is then cleared and rebuilt from the
 * "mesaj" array. A new MessageAdapter and a vertical LinearLayoutManager stacked from the end are
 * attached to messageList, and the heart view is hidden.
 */
package com.brivovex.friends;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AnimationEndHideListener;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

// ============================================================
//  CHAT MESSAGES RESPONSE HANDLER
//  Handles JSON string → JSONObject → builds message list
// ============================================================

public final class MessagesResponseHandler implements Response.Listener<String> {
    public final Mesaj mesaj;

    public MessagesResponseHandler(Mesaj mesaj) {
        this.mesaj = mesaj;
    }

    @Override
    public final void onResponse(String jsonStr) {
        try {
            // A body that is not valid JSON throws here. The catch then runs, and neither the
            // button text nor the list changes.
            JSONObject result = new JSONObject(jsonStr);
            // blockStatus holds "engel". A positive value sets the button text to
            // R.string.engeli_kaldir; zero or less sets R.string.engelle.
            this.mesaj.blockStatus = result.getInt("engel");

            if (this.mesaj.blockStatus > 0) {
                this.mesaj.blockButton.setText(this.mesaj.getString(R.string.engeli_kaldir));
            } else {
                this.mesaj.blockButton.setText(this.mesaj.getString(R.string.engelle));
            }

            JSONArray mesajArray = result.getJSONArray("mesaj");
            // The list is cleared before any message is read. If a later read throws, the catch
            // runs without building a new adapter or layout manager.
            this.mesaj.messageItems.clear();
            // With at least one message, infoBox plays hideAnimation, and AnimationEndHideListener
            // is set to react when it ends. With no messages, infoBox is shown instead.
            if (mesajArray.length() > 0) {
                this.mesaj.infoBox.startAnimation(this.mesaj.hideAnimation);
                this.mesaj.hideAnimation.setAnimationListener(
                        new AnimationEndHideListener(this.mesaj));
            } else {
                this.mesaj.infoBox.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < mesajArray.length(); i++) {
                JSONObject msg = mesajArray.getJSONObject(i);
                // The values of id, kimlik, alici and durum are not kept. Each read still throws
                // if its key is missing or mistyped, which aborts the rebuild at that message.
                msg.getString("id");
                String senderImage = msg.getString("gonderen_resim");
                String receiverImage = msg.getString("alici_resim");
                String text = msg.getString("mesaj");
                msg.getString("kimlik");
                String messageImage = msg.getString("mesaj_resim");
                String date = msg.getString("tarih");
                int type = msg.getInt("tur");
                msg.getInt("alici");
                int sender = msg.getInt("gonderen");
                msg.getInt("durum");
                int dateStatus = msg.getInt("tarih_durum");
                String messageDate = msg.getString("m_tarih");
                // Only nine of the thirteen fields reach MessageItem, in this order: sender image,
                // receiver image, text, message image, date, type, sender, date status and message
                // date.
                this.mesaj.messageItems.add(new Mesaj.MessageItem(
                        senderImage, receiverImage, text, messageImage, date, type, sender, dateStatus, messageDate));
            }

            this.mesaj.messageAdapter = this.mesaj.new MessageAdapter(this.mesaj.messageItems);
            // A new layout manager is created on every response, so each reload replaces the
            // previous one rather than reusing it.
            this.mesaj.messageLayoutManager = new LinearLayoutManager(
                    this.mesaj, RecyclerView.VERTICAL, false);

            this.mesaj.messageList.setLayoutManager(this.mesaj.messageLayoutManager);
            // Stacking from the end anchors the list at the bottom. When messages overflow the
            // screen, the last entries of "mesaj" are the ones visible first.
            this.mesaj.messageLayoutManager.setStackFromEnd(true);
            this.mesaj.messageList.setItemAnimator(new DefaultItemAnimator());
            this.mesaj.messageList.setAdapter(this.mesaj.messageAdapter);
            this.mesaj.messageAdapter.notifyDataSetChanged();
            this.mesaj.heart.setVisibility(View.GONE);

            if (this.mesaj.vipStatus != 1) {
                if (mesajArray.length() <= 0) {
                    // Always fails with a NullPointerException, handled by the catch below
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // heart is hidden on failure as well, matching the success path.
            this.mesaj.heart.setVisibility(View.GONE);
        }
    }
}

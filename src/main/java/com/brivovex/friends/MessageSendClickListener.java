/*
 * Sends the typed chat message. The click handler checks length and block state, adds the message
 * to the list at once, locks the send button and posts sender, receiver and text with Volley. The
 * reply then either removes the last item and shows the ad popup, reports a block, or emits the
 * message on the socket and updates the gold count. pendingMessage carries the text from the click
 * through the request parameters to the reply.
 */
package com.brivovex.friends;

import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.listeners.SilentErrorListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public final class MessageSendClickListener implements View.OnClickListener {
    public final Mesaj chat;

    @Override
    public final void onClick(View view) {
        // Whitespace-only text is rejected first. The next check uses the untrimmed length, so
        // "hey" (3 characters) is refused while " ab " (4 with spaces) passes.
        if (this.chat.messageText.getText().toString().trim().length() <= 0) {
            Toast.makeText(this.chat, this.chat.getString(R.string.bosmesaj), Toast.LENGTH_SHORT).show();
        } else if (this.chat.messageText.getText().length() <= 3) {
            Toast.makeText(this.chat, this.chat.getString(R.string.bosmesaj), Toast.LENGTH_SHORT).show();
        } else {
            int length = this.chat.messageText.getText().length();
            int maxLength = this.chat.maxMessageLength;
            if (length > maxLength) {
                Toast.makeText(this.chat, this.chat.getString(R.string.uzunmesaj, String.valueOf(maxLength)), Toast.LENGTH_SHORT).show();
            } else if (this.chat.blockStatus == 0) {
                // The text is copied before the field is cleared because getParams reads
                // pendingMessage when Volley builds the request body, after this method has
                // returned.
                this.chat.pendingMessage = this.chat.messageText.getText().toString();
                this.chat.messageText.setText("");
                this.chat.sendButton.setEnabled(false);
                this.chat.sendButton.setImageResource(R.drawable.ic_time);
                Date date = new Date();
                // The reply handler captures this Date and format, so the socket message carries
                // the time of the click, not the time of the reply.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                this.chat.addMessage(this.chat.senderPhoto, this.chat.pendingMessage, this.chat.getIntent().getExtras().getString("kimlik"), "", 1, this.chat.guestId, this.chat.ownId, format.format(date));
                StringRequest postRequest = new StringRequest(Request.Method.POST, "http://app-server.example/api.php?param=MesajGonder", new Response.Listener<String>() {
                    @Override
                    public final void onResponse(String body) {

                        try {
                            JSONObject responseObj = new JSONObject(body);
                            int status = responseObj.getInt("durum");
                            int blocked = responseObj.getInt("engel");
                            int gold = responseObj.getInt("altin");
                            // The button is restored only after "durum", "engel" and "altin" were
                            // all read. If any key is missing, the exception skips this step and
                            // the button stays disabled with the clock icon.
                            MessageSendClickListener.this.chat.sendButton.setImageResource(R.drawable.sendx);
                            MessageSendClickListener.this.chat.sendButton.setEnabled(true);
                            // A "durum" of 0 is checked before "engel". The item currently last in
                            // messageItems is removed and the ad popup opens.
                            if (status == 0) {
                                chat.lastIndex = chat.messageItems.size() - 1;
                                chat.adModal.setVisibility(View.VISIBLE);
                                chat.adPopup.startAnimation(chat.showAnimation);
                                chat.messageItems.remove(chat.lastIndex);
                                chat.messageAdapter.notifyItemRemoved(chat.lastIndex);
                            } else if (blocked > 0) {
                                Toast.makeText(chat, chat.getString(R.string.engel_mesaj2), Toast.LENGTH_SHORT).show();
                            } else {
                                // infoBox is hidden when messageItems holds at most one item.
                                if (MessageSendClickListener.this.chat.messageItems.size() <= 1) {
                                    MessageSendClickListener.this.chat.infoBox.setVisibility(View.GONE);
                                }

                                chat.socket.emit("GidenMesaj", new Object[]{"1", chat.senderPhoto, "", chat.pendingMessage, chat.getIntent().getExtras().getString("kimlik"), "", "", "1", chat.guestId, chat.ownId, "1", "0", format.format(date), gold});
                                MessageSendClickListener.this.chat.pendingMessage = "";
                                MessageSendClickListener.this.chat.chatPageGemCount.setText(String.valueOf(gold));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new SilentErrorListener()) {
                    @Override
                    public final Map<String, String> getParams() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("gonderen", MessageSendClickListener.this.chat.ownId);
                        params.put("alici", MessageSendClickListener.this.chat.guestId);
                        params.put("mesaj", MessageSendClickListener.this.chat.pendingMessage);
                        params.put("Content-Type", "application/json; charset=utf-8");
                        return params;
                    }
                };
                Volley.newRequestQueue(this.chat).add(postRequest);
            } else {
                Toast.makeText(this.chat, this.chat.getString(R.string.engel_mesaj), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MessageSendClickListener(Mesaj chat) {
        this.chat = chat;
    }
}

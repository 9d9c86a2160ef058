/*
 * Handles the reply to a notifications request for the Bildirimler screen. It reads the "bildirim"
 * array and uses its length to choose between showing the list and showing the empty box. It then
 * appends one NotificationItem per entry to the screen's notificationItems list. Finally it builds
 * a new adapter and linear layout manager over that list and attaches both to the recycler view.
 * If the "bildirim" key is missing or is not an array, the JSONException is only printed and the
 * views stay as they were.
 */
package com.brivovex.friends;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;

public final class BildirimlerResponseListener implements Response.Listener<JSONObject> {
    public final Bildirimler bildirimler;

    public BildirimlerResponseListener(Bildirimler bildirimler) {
        this.bildirimler = bildirimler;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray notifyArray = response.getJSONArray("bildirim");

            if (notifyArray.length() > 0) {
                bildirimler.recyclerView.setVisibility(View.VISIBLE);
                bildirimler.emptyBox.setVisibility(View.GONE);
            }
            else {
                bildirimler.recyclerView.setVisibility(View.GONE);
                bildirimler.emptyBox.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < notifyArray.length(); i++) {
                JSONObject notification = notifyArray.getJSONObject(i);

                // Items are appended to the existing list, so entries already in notificationItems
                // stay ahead of the new ones. A missing id, resim, tarih or mesaj key throws and
                // ends the loop, and the entries added so far are kept.
                bildirimler.notificationItems.add(new Bildirimler.NotificationItem(
                        notification.getInt("id"),
                        notification.getString("resim"),
                        notification.getString("tarih"),
                        notification.getString("mesaj")
                ));

            }

            // The adapter is created with bildirimler.new because NotificationAdapter is an inner
            // class tied to that screen instance.
            bildirimler.notificationAdapter = bildirimler.new NotificationAdapter(bildirimler.notificationItems);
            bildirimler.layoutManager = new LinearLayoutManager(bildirimler);
            bildirimler.recyclerView.setLayoutManager(bildirimler.layoutManager);
            bildirimler.recyclerView.setItemAnimator(new DefaultItemAnimator());
            bildirimler.recyclerView.setAdapter(bildirimler.notificationAdapter);
            bildirimler.notificationAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

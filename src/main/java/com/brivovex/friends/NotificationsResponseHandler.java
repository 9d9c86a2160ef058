/*
 * Merges the "bildirim" array of a Volley JSON response into the notificationItems of Bildirimler.
 * An entry is added only if its id is not already in the list, and the adapter is refreshed after
 * each addition. closedBox is hidden in the finally block, so it ends up GONE whether or not
 * parsing succeeds.
 */
package com.brivovex.friends;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

// ============================================================
//  NOTIFICATION MESSAGES RESPONSE HANDLER
//  Parses notification list (avoiding duplicates)
// ============================================================

public final class NotificationsResponseHandler implements Response.Listener<JSONObject> {
    public final Bildirimler notifications;

    public NotificationsResponseHandler(Bildirimler notifications) {
        this.notifications = notifications;
    }

    @Override
    public final void onResponse(JSONObject json) {
        try {
            try {
                JSONArray bildirim = json.getJSONArray("bildirim");

                for (int i = 0; i < bildirim.length(); i++) {
                    JSONObject notif = bildirim.getJSONObject(i);
                    // itemCount is read again for each incoming entry. An id repeated within one
                    // response is therefore checked against the copy added moments earlier.
                    int itemCount = this.notifications.notificationItems.size();

                    boolean alreadyExists = false;
                    // The loop runs one step past the last index, and that extra step (j ==
                    // itemCount) is where the add decision is made. For example, with ids [5, 7],
                    // an incoming 7 matches at j = 1 and is skipped, while 9 matches nothing and
                    // is added at j = 2. With an empty list, the add happens at j = 0.
                    for (int j = 0; j <= itemCount; j++) {
                        if (j >= itemCount) {
                            if (!alreadyExists) {
                                this.notifications.notificationItems.add(
                                        new Bildirimler.NotificationItem(
                                                notif.getInt("id"), notif.getString("resim"), notif.getString("tarih"), notif.getString("mesaj")));
                                this.notifications.notificationAdapter.notifyDataSetChanged();
                                this.notifications.closedBox.setVisibility(View.GONE);
                            }
                            break;
                        }
                        // A missing "id" is caught here for each index, which leaves alreadyExists
                        // false. The add step then calls getInt("id") again, and that
                        // JSONException reaches the outer catch, skipping the rest of the array.
                        try {
                            int existingId;
                            {
                                existingId = this.notifications.notificationItems.get(j).notificationId;
                            }
                            if (existingId == notif.getInt("id")) {
                                alreadyExists = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            this.notifications.closedBox.setVisibility(View.GONE);
        }
    }
}

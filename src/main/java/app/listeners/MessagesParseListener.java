/*
 * Parses a string reply holding a mesaj array and appends to fragment.messages each entry whose id
 * is not already in that list, notifying the fragment's adapter after each addition. Items are
 * only appended here, never updated or removed, so repeated replies do not add an id twice.
 * kapali_kutu is hidden once the reply has been handled, whether parsing succeeded or not.
 */
package app.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MessagesParseListener implements Response.Listener<String> {
    public final MessagesFragment fragment;

    public MessagesParseListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String body) {
        try {
            JSONObject raw = new JSONObject(body);
            JSONArray messages = raw.getJSONArray("mesaj");
            for (int i = 0; i < messages.length(); i++) {
                JSONObject obj = messages.getJSONObject(i);
                boolean exists = false;
                // This is a linear scan of the stored list for each received entry. For example,
                // 50 stored items and 20 received entries mean up to 1000 id comparisons.
                for (int j = 0; j < fragment.messages.size(); j++) {
                    try {
                        int currentId = fragment.messages.get(j).id;
                        int objId = obj.getInt("id");
                        if (currentId == objId) {
                            exists = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!exists) {
                    // these fields are required in the response although they are not stored
                    obj.getString("alici_mail");
                    obj.getString("onesignal_id");
                    fragment.messages.add(new MessagesFragment.MessageItem(
                            obj.getInt("id"),
                            obj.getString("isim"),
                            obj.getString("resim"),
                            obj.getString("mesaj"),
                            obj.getString("gonderen"),
                            obj.getString("alici"),
                            obj.getString("kimlik"),
                            obj.getInt("durum"),
                            obj.getString("tarih"),
                            obj.getInt("onay"),
                            obj.getInt("vip"),
                            obj.getInt("online"),
                            obj.getInt("tur")
                    ));
                    // Notifying inside the loop refreshes the list once per new item, not once per
                    // reply.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.kapali_kutu.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.kapali_kutu.setVisibility(View.GONE);
        } finally {
            // The finally block hides kapali_kutu on every path, including an empty array and a
            // reply that fails to parse.
            fragment.kapali_kutu.setVisibility(View.GONE);
        }
    }
}

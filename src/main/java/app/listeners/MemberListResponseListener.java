/*
 * Merges one page of members from a Volley string response into the MembersFragment's parallel
 * lists. The response is parsed as a JSON object whose "uye" array holds member objects; each
 * member whose id is not already in userIds is appended field by field to userIds, userNames,
 * userPics, userCountries, userAges, userTypes, userOnline, userGenders and userDistances, and the
 * adapter is notified. The loading box is hidden whether parsing succeeds or fails.
 */
package app.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MemberListResponseListener implements Response.Listener<String> {

    public final MembersFragment feed;

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray members = new JSONObject(response).getJSONArray("uye");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                // Duplicate check: a member whose id matches a stored id is skipped, so a page
                // that overlaps the previous one does not add that member twice.
                boolean alreadyListed = false;
                // Skip members whose id is already in the list
                for (int j = 0; j < this.feed.userNames.size(); j++) {
                    try {
                        if (this.feed.userIds.get(j).intValue() == member.getInt("id")) {
                            alreadyListed = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!alreadyListed) {
                    // The lists are appended in step so that one index refers to the same member
                    // across all of them.
                    this.feed.userIds.add(Integer.valueOf(member.getInt("id")));
                    this.feed.userNames.add(member.getString("isim"));
                    this.feed.userPics.add(member.getString("resim"));
                    this.feed.userCountries.add(member.getString("ulke"));
                    this.feed.userAges.add(member.getString("yas"));
                    this.feed.userTypes.add(member.getString("tur"));
                    this.feed.userOnline.add(Integer.valueOf(member.getInt("online")));
                    this.feed.userGenders.add(Integer.valueOf(member.getInt("cinsiyet")));
                    this.feed.userDistances.add(member.getString("km"));
                    this.feed.userAdapter.notifyDataSetChanged();
                    this.feed.loadingBox.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.feed.loadingBox.setVisibility(View.GONE);
        } finally {
            // The finally block hides the loading box even when parsing fails or the array is
            // empty.
            this.feed.loadingBox.setVisibility(View.GONE);
        }
    }

    public MemberListResponseListener(MembersFragment membersFragment) {
        this.feed = membersFragment;
    }
}

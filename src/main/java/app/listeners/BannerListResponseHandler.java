/*
 * Turns the "banner" array of a JSON response into five parallel lists and builds the fragment's
 * BannerPagerAdapter from them. It then sets that adapter on the fragment's bannerPager and
 * attaches pageIndicator to the pager. The fragment's bannerAdapter, bannerPager and pageIndicator
 * fields are read or written here, so they must exist before a response arrives.
 */
package app.listeners;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class BannerListResponseHandler implements Response.Listener<JSONObject> {
    public final MembersFragment fragment;

    @Override
    public final void onResponse(final JSONObject bannerObj) {
        final JSONObject jsonObject = (JSONObject) bannerObj;
        try {
            System.out.println(jsonObject);
            // The five lists stay index-aligned: position i of each list comes from banner i, so
            // the adapter can read them by one shared position.
            final ArrayList bannerTypes = new ArrayList();
            final ArrayList bannerNames = new ArrayList();
            final ArrayList bannerLinks = new ArrayList();
            final ArrayList bannerTargets = new ArrayList();
            final ArrayList bannerImgs = new ArrayList();
            final JSONArray banners = jsonObject.getJSONArray("banner");
            for (int i = 0; i < banners.length(); ++i) {
                final JSONObject banner = banners.getJSONObject(i);
                bannerTypes.add(banner.getInt("tip"));
                bannerNames.add(banner.getString("baslik"));
                bannerLinks.add(banner.getString("url"));
                bannerTargets.add(banner.getInt("app_url"));
                // Each image entry is a full address made of a fixed base, "/banner/" and the
                // "resim" value. If any key is missing, the exception skips the adapter step, and
                // the pager keeps whatever adapter it had before.
                bannerImgs.add("http://service.example/assets" + "/banner/" + banner.getString("resim"));
                Log.d("asd", "http://service.example/assets" + "/banner/" + banner.getString("resim"));
            }
            this.fragment.bannerAdapter =  fragment.new BannerPagerAdapter(fragment.getContext(), (ArrayList) bannerImgs, bannerTypes, bannerNames, bannerLinks, bannerTargets);
            fragment.bannerPager.setAdapter(fragment.bannerAdapter);
            fragment.pageIndicator.setViewPager(fragment.bannerPager);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public BannerListResponseHandler(MembersFragment fragment) {
        this.fragment = fragment;
    }
}

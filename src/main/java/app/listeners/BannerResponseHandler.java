/*
 * Builds the profile fragment's banner pager from the "banner" array of a JSON response. Each
 * banner adds its "tip", "baslik", "url", "app_url" and image address to five lists at the same
 * index. A BannerAdapter is then made from these lists and set on the fragment's viewPager, and
 * the fragment's indicator is attached to that pager.
 */
package app.listeners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class BannerResponseHandler implements Response.Listener<JSONObject> {
    public final ProfileFragment bannerFragment;

    @Override
    public final void onResponse(final JSONObject bannerObj) {
        final JSONObject jsonObject = (JSONObject) bannerObj;
        try {
            System.out.println(jsonObject);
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
                // Images become full addresses by joining a fixed base, "/banner/" and "resim". A
                // missing field or a wrong type throws before the adapter is built, so the
                // viewPager is left unchanged.
                bannerImgs.add("http://service.example/assets" + "/banner/" + banner.getString("resim"));
            }
            bannerFragment.adapter =  bannerFragment.new BannerAdapter(bannerFragment.getContext(), (ArrayList) bannerImgs, bannerTypes, bannerNames, bannerLinks, bannerTargets);
            bannerFragment.viewPager.setAdapter(bannerFragment.adapter);
            bannerFragment.indicator.setViewPager(bannerFragment.viewPager);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public BannerResponseHandler(ProfileFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }
}

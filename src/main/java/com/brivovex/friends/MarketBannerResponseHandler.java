/*
 * Builds the Market banner carousel from a Volley JSON response. Each element of "banner" adds one
 * value to five index-aligned lists. Those lists feed a new BannerAdapter, which is kept on Market
 * and attached to its bannerPager.
 */
package com.brivovex.friends;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MarketBannerResponseHandler implements Response.Listener<JSONObject> {
    public final Market market;

    public MarketBannerResponseHandler(Market market) {
        this.market = market;
    }

    @Override
    public final void onResponse(JSONObject json) {
        try {
            System.out.println(json);
            ArrayList<String> bannerUrls = new ArrayList<>();
            ArrayList<Integer> bannerActionTypes = new ArrayList<>();
            ArrayList<String> bannerTitles = new ArrayList<>();
            ArrayList<String> bannerLinks = new ArrayList<>();
            ArrayList<Integer> bannerTargets = new ArrayList<>();

            // If the "banner" key is absent, this throws and the catch skips the rest. In that
            // case the adapter is neither rebuilt nor replaced.
            JSONArray banner = json.getJSONArray("banner");
            // Every key read inside the loop must be present with the right type. One bad item
            // aborts the whole rebuild, not just that item.
            for (int i = 0; i < banner.length(); i++) {
                JSONObject item = banner.getJSONObject(i);
                bannerActionTypes.add(item.getInt("tip"));
                bannerTitles.add(item.getString("baslik"));
                bannerLinks.add(item.getString("url"));
                bannerTargets.add(item.getInt("app_url"));
                // The item supplies only the image name under "resim"; the full URL is a fixed
                // base path plus that name.
                bannerUrls.add("http://app-server.example/assets/banner/" + item.getString("resim"));
            }

            this.market.bannerAdapter = this.market.new BannerAdapter(this.market, bannerUrls, bannerActionTypes, bannerTitles, bannerLinks, bannerTargets);

            this.market.bannerPager.setAdapter(this.market.bannerAdapter);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}

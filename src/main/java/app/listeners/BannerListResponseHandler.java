package app.listeners;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerListResponseHandler implements com.android.volley.Response.Listener<JSONObject> {
    public final MembersFragment bannerPageHost;

    @Override
    public final void onResponse(final JSONObject bannerObj) {
        final JSONObject jsonObject = (JSONObject) bannerObj;
        try {
            System.out.println(jsonObject);
            final ArrayList appFlags = new ArrayList();
            final ArrayList bannerNames = new ArrayList();
            final ArrayList bannerLinks = new ArrayList();
            final ArrayList appUrls = new ArrayList();
            final ArrayList bannerImgs = new ArrayList();
            final JSONArray jsonArray = jsonObject.getJSONArray("banner");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                appFlags.add(jsonObject2.getInt("tip"));
                bannerNames.add(jsonObject2.getString("baslik"));
                bannerLinks.add(jsonObject2.getString("url"));
                appUrls.add(jsonObject2.getInt("app_url"));
                bannerImgs.add("http://service.example/assets" + "/banner/" + jsonObject2.getString("resim"));
                Log.d("asd", "http://service.example/assets" + "/banner/" + jsonObject2.getString("resim"));
            }
            this.bannerPageHost.bannerAdapter =  bannerPageHost.new BannerPagerAdapter(bannerPageHost.getContext(), (ArrayList) bannerImgs, appFlags, bannerNames, bannerLinks, appUrls);
            bannerPageHost.bannerPager.setAdapter(bannerPageHost.bannerAdapter);
            bannerPageHost.pageIndicator.setViewPager(bannerPageHost.bannerPager);
        } catch (Exception bnr) {
            bnr.fillInStackTrace();
        }
    }

    public BannerListResponseHandler(MembersFragment bannerPageHost) {
        this.bannerPageHost = bannerPageHost;
    }
}

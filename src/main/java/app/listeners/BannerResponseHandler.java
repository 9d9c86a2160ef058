package app.listeners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerResponseHandler implements com.android.volley.Response.Listener<JSONObject> {
    public final ProfileFragment bannerFragment;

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
            }
            bannerFragment.adapter =  bannerFragment.new BannerAdapter(bannerFragment.getContext(), (ArrayList) bannerImgs, appFlags, bannerNames, bannerLinks, appUrls);
            bannerFragment.viewPager.setAdapter(bannerFragment.adapter);
            bannerFragment.indicator.setViewPager(bannerFragment.viewPager);
        } catch (Exception bnr) {
            bnr.fillInStackTrace();
        }
    }

    public BannerResponseHandler(ProfileFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }
}

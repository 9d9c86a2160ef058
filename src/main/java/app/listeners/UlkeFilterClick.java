package app.listeners;

import android.view.View;

import com.brivovex.friends.R;

public final class UlkeFilterClick implements View.OnClickListener {
    public final BoostFragment fragment;

    public UlkeFilterClick(BoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.countryBox.setVisibility(View.VISIBLE);
        BoostFragment fragment = this.fragment;
        fragment.countryItems.clear();
        fragment.countryItems.add(new BoostFragment.CountryItem(fragment.getString(R.string.hepsi), "Hepsi"));
        if (!BoostFragment.countryFilter.equals("Hepsi")) {
            fragment.countryItems.add(new BoostFragment.CountryItem(BoostFragment.countryNameFilter, BoostFragment.countryFilter));
        }
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, "http://app.example/api.php?param=UlkeGetir&statu=1", null, new UlkeListResponse(fragment), new CountryErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
    }
}

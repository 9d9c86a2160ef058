package app.listeners;

import android.view.View;

import com.brivovex.friends.R;

public final class UlkeFilterClick implements View.OnClickListener {
    public final MembersFragment fragment;

    public UlkeFilterClick(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.countryBox.setVisibility(View.VISIBLE);
        MembersFragment fragment = this.fragment;
        fragment.countryItems.clear();
        fragment.countryItems.add(new MembersFragment.CountryItem(fragment.getString(R.string.hepsi), "Hepsi"));
        if (!MembersFragment.ulkeFiltre.equals("Hepsi")) {
            fragment.countryItems.add(new MembersFragment.CountryItem(MembersFragment.ulkeAdiFiltre, MembersFragment.ulkeFiltre));
        }
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, "http://app.example/api.php?param=UlkeGetir&statu=1", null, new UlkeListResponse(fragment), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
    }
}

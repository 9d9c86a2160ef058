/*
 * Opens the country filter on the members fragment. It shows the country box and resets the list
 * to an "all" entry, plus the current country when one is set. It then fetches countries with a
 * GET and hands the reply to UlkeListResponse, which appends the rest.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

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
        // "Hepsi" means no filter is set; otherwise the current choice goes second, and
        // UlkeListResponse skips it so it does not appear twice.
        if (!MembersFragment.ulkeFiltre.equals("Hepsi")) {
            fragment.countryItems.add(new MembersFragment.CountryItem(MembersFragment.ulkeAdiFiltre, MembersFragment.ulkeFiltre));
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "http://app.example/api.php?param=UlkeGetir&statu=1", null, new UlkeListResponse(fragment), new SilentErrorListener());
        Volley.newRequestQueue(fragment.getContext()).add(request);
    }
}

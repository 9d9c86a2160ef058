/*
 * Fills the Siralama ranking screen from a Volley JSON response. Entries of "sira" are counted in
 * order. The first three write name, total and picture into fixed views and get a
 * RichestProfileClickListener. Later entries are appended to richestEntries and shown through a
 * rebuilt adapter on richestRecycler. Any exception, such as a missing key, ends processing at
 * that entry and leaves the earlier ones on screen.
 */
package com.brivovex.friends;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RichestProfileClickListener;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

// ============================================================
//  RANKING RESPONSE HANDLER  (Siralama)
// ============================================================

public final class RankingResponseHandler implements Response.Listener<JSONObject> {
    public final Siralama siralama;

    public RankingResponseHandler(Siralama siralama) {
        this.siralama = siralama;
    }

    /**
     * Positions come from array order, not from any field. The first three entries of "sira" fill
     * fixed views, and every later one is appended to richestEntries.
     */
    @Override
    public final void onResponse(JSONObject json) {
        try {
            System.out.println(json);
            JSONArray sira = json.getJSONArray("sira");
            // rank always equals i + 1. For entries past the third, it becomes the position text;
            // the fifth entry, for example, gets "5".
            int rank = 0;

            for (int i = 0; i < sira.length(); i++) {
                JSONObject item = sira.getJSONObject(i);
                rank++;

                // The first entry fills the tab1 views suffixed 2 and the second fills those
                // suffixed 1, so view suffixes do not match array order. The third uses the views
                // suffixed 3.
                if (rank == 1) {
                    this.siralama.tab1Name2.setText(item.getString("isim"));
                    this.siralama.tab1Coin2.setText(item.getString("total"));
                    // A non-empty "resim" is loaded as an image URL, and an empty one falls back
                    // to the default_resim drawable. noFade skips Picasso's fade-in, and the null
                    // callback means no completion notice is requested.
                    if (item.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(item.getString("resim"));
                        request.noFade();
                        request.into(this.siralama.tab1Image2, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.siralama.tab1Image2, null);
                    }
                    // Each top-three image gets its own listener, built from this handler and that
                    // entry's own JSONObject.
                    this.siralama.tab1Image2.setOnClickListener(new RichestProfileClickListener(this, item));
                } else if (rank == 2) {
                    this.siralama.tab1Name1.setText(item.getString("isim"));
                    this.siralama.tab1Coin1.setText(item.getString("total"));
                    if (item.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(item.getString("resim"));
                        request.noFade();
                        request.into(this.siralama.tab1Image1, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.siralama.tab1Image1, null);
                    }
                    // Same pattern as the first slot, applied to the second entry and the views
                    // suffixed 1.
                    this.siralama.tab1Image1.setOnClickListener(new RichestProfileClickListener(this, item));
                } else if (rank == 3) {
                    this.siralama.tab1Name3.setText(item.getString("isim"));
                    this.siralama.tab1Coin3.setText(item.getString("total"));
                    if (item.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(item.getString("resim"));
                        request.noFade();
                        request.into(this.siralama.tab1Image3, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.siralama.tab1Image3, null);
                    }
                    // Same pattern for the third entry. From the fourth entry on, results go to
                    // the list instead of fixed views.
                    this.siralama.tab1Image3.setOnClickListener(new RichestProfileClickListener(this, item));
                } else {
                    // The values of id, kimlik, online, yas and vip are discarded here. Each read
                    // still throws if its key is missing or not convertible, which ends the loop
                    // before this entry is added.
                    item.getInt("id");
                    String position = String.valueOf(rank);
                    // The name and age are joined with a comma and a space. For example, isim
                    // "Ece" and yas "30" give "Ece, 30".
                    String nameAndAge = item.getString("isim") + ", " + item.getString("yas");
                    String userId = item.getString("userid");
                    String image = item.getString("resim");
                    String total = item.getString("total");
                    item.getString("kimlik");
                    item.getInt("online");
                    item.getString("yas");
                    item.getInt("vip");
                    // This handler never clears richestEntries, so a second response appends to
                    // the entries left by the first.
                    this.siralama.richestEntries.add(new Siralama.RichestEntry(position, nameAndAge, userId, image, total));

                    // The adapter and layout manager are rebuilt for every entry past the third.
                    // richestEntries persists across entries, so the last rebuild shows all of them.
                    this.siralama.richestAdapter = this.siralama.new RichestEntryAdapter(this.siralama.richestEntries);

                    this.siralama.richestLayoutManager = new LinearLayoutManager(this.siralama.getApplicationContext(), RecyclerView.VERTICAL, false);
                    this.siralama.richestRecycler.setLayoutManager(this.siralama.richestLayoutManager);

                    this.siralama.richestRecycler.setItemAnimator(new DefaultItemAnimator());
                    this.siralama.richestRecycler.setAdapter(this.siralama.richestAdapter);

                    this.siralama.richestAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // The catch wraps the whole loop. A failure at one entry keeps the entries before it
            // and leaves those after it unread.
            e.printStackTrace();
        }
    }
}

/*
 * Fills the ranking screen from a response whose "sira" array is in ranked order. The first three
 * entries go to the podium views: name, "total", photo, and a PopularProfileClickListener on the
 * photo. Every later entry becomes a PopularEntry appended to popularEntries, labelled with its
 * 1-based rank and shown in popularRecycler. A missing field or other exception stops processing
 * at that entry and keeps the earlier ones.
 */
package com.brivovex.friends;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.PopularProfileClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class RankingLoadListener implements Response.Listener<JSONObject> {
    public final Siralama ranking;

    @Override
    public final void onResponse(JSONObject response) {
        try {
            System.out.println(response);
            JSONArray arrays = response.getJSONArray("sira");
            // rank is incremented once per pass inside the first comparison, so every branch sees
            // a value equal to i + 1.
            int rank = 0;
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject entry = arrays.getJSONObject(i);
                // The first three entries fill the podium, the rest go into the list
                if (++rank == 1) {
                    this.ranking.firstNameView.setText(entry.getString("isim"));
                    this.ranking.firstTotalView.setText(entry.getString("total"));
                    // An empty "resim" loads the bundled default_resim drawable instead of a URL.
                    // noFade skips Picasso's fade-in, and the null callback means no success or
                    // error hook.
                    if (entry.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(entry.getString("resim"));
                        request.noFade();
                        request.into(this.ranking.firstImageView, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.ranking.firstImageView, null);
                    }

                    // Each podium photo gets its own listener built from that entry's JSON object.
                    this.ranking.firstImageView.setOnClickListener(new PopularProfileClickListener(this, entry));
                } else if (rank == 2) {
                    this.ranking.secondNameView.setText(entry.getString("isim"));
                    this.ranking.secondTotalView.setText(entry.getString("total"));
                    if (entry.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(entry.getString("resim"));
                        request.noFade();
                        request.into(this.ranking.secondImageView, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.ranking.secondImageView, null);
                    }

                    this.ranking.secondImageView.setOnClickListener(new PopularProfileClickListener(this, entry));
                } else if (rank == 3) {
                    this.ranking.thirdNameView.setText(entry.getString("isim"));
                    this.ranking.thirdTotalView.setText(entry.getString("total"));
                    if (entry.getString("resim").length() > 0) {
                        RequestCreator request = Picasso.get().load(entry.getString("resim"));
                        request.noFade();
                        request.into(this.ranking.thirdImageView, null);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.default_resim);
                        request.noFade();
                        request.into(this.ranking.thirdImageView, null);
                    }

                    this.ranking.thirdImageView.setOnClickListener(new PopularProfileClickListener(this, entry));
                } else {
                    ArrayList<Siralama.PopularEntry> list = this.ranking.popularEntries;
                    // "id", "kimlik", "online" and the second "yas" are read only to be discarded,
                    // but a missing key still throws and ends the loop at this entry.
                    entry.getInt("id");
                    // Labels in this list start at "4" because the first three entries went to the
                    // podium; the fifth array element shows "5".
                    String rankText = String.valueOf(rank);
                    // For example, isim "A" and yas "24" give "A, 24".
                    String nameAge = entry.getString("isim") + ", " + entry.getString("yas");
                    String userId = entry.getString("userid");
                    String photo = entry.getString("resim");
                    String total = entry.getString("total");
                    entry.getString("kimlik");
                    entry.getInt("online");
                    entry.getString("yas");
                    int vip = entry.getInt("vip");
                    list.add(new Siralama.PopularEntry(rankText, nameAge, userId, photo, total, vip));
                    // The adapter and layout manager are recreated after each appended entry, so
                    // the recycler ends up bound to the full list after the last one. With three
                    // or fewer entries, the recycler never gets an adapter.
                    ranking.popularAdapter = ranking.new PopularEntryAdapter(ranking.popularEntries);
                    ranking.popularLayoutManager = new LinearLayoutManager(ranking.getApplicationContext());
                    ranking.popularRecycler.setLayoutManager(ranking.popularLayoutManager);
                    ranking.popularRecycler.setItemAnimator(new DefaultItemAnimator());
                    ranking.popularRecycler.setAdapter(ranking.popularAdapter);
                    ranking.popularAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RankingLoadListener(Siralama ranking) {
        this.ranking = ranking;
    }
}

package com.brivovex.friends;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.OpenJsonProfileClickListener;
import app.listeners.OpenProfileClickListener3;
import app.listeners.OpenUserDetailClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RankingLoadListener implements y2.q_2.b_2 {
    public final Siralama ranking;

    @Override
    public final void a(Object rawResponse) {
        JSONObject response = (JSONObject) rawResponse;
        try {
            System.out.println(response);
            JSONArray arrays = response.getJSONArray("sira");
            int rank = 0;
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject entry = arrays.getJSONObject(i);
                // The first three entries fill the podium, the rest go into the list
                if (++rank == 1) {
                    this.ranking.firstNameView.setText(entry.getString("isim"));
                    this.ranking.firstTotalView.setText(entry.getString("total"));
                    if (entry.getString("resim").length() > 0) {
                        yb.w_2 request = yb.s_2.d().f(entry.getString("resim"));
                        request.c = true;
                        request.f(this.ranking.firstImageView, null);
                    } else {
                        yb.w_2 request = yb.s_2.d().e(R.drawable.default_resim);
                        request.c = true;
                        request.f(this.ranking.firstImageView, null);
                    }

                    this.ranking.firstImageView.setOnClickListener(new OpenProfileClickListener3(this, entry));
                } else if (rank == 2) {
                    this.ranking.secondNameView.setText(entry.getString("isim"));
                    this.ranking.secondTotalView.setText(entry.getString("total"));
                    if (entry.getString("resim").length() > 0) {
                        yb.w_2 request = yb.s_2.d().f(entry.getString("resim"));
                        request.c = true;
                        request.f(this.ranking.secondImageView, null);
                    } else {
                        yb.w_2 request = yb.s_2.d().e(R.drawable.default_resim);
                        request.c = true;
                        request.f(this.ranking.secondImageView, null);
                    }

                    this.ranking.secondImageView.setOnClickListener(new OpenJsonProfileClickListener(this, entry));
                } else if (rank == 3) {
                    this.ranking.thirdNameView.setText(entry.getString("isim"));
                    this.ranking.thirdTotalView.setText(entry.getString("total"));
                    if (entry.getString("resim").length() > 0) {
                        yb.w_2 request = yb.s_2.d().f(entry.getString("resim"));
                        request.c = true;
                        request.f(this.ranking.thirdImageView, null);
                    } else {
                        yb.w_2 request = yb.s_2.d().e(R.drawable.default_resim);
                        request.c = true;
                        request.f(this.ranking.thirdImageView, null);
                    }

                    this.ranking.thirdImageView.setOnClickListener(new OpenUserDetailClickListener(this, entry));
                } else {
                    ArrayList<Siralama.RankEntry> list = this.ranking.rankList;
                    entry.getInt("id");
                    String rankText = String.valueOf(rank);
                    String nameAge = entry.getString("isim") + ", " + entry.getString("yas");
                    String userId = entry.getString("userid");
                    String photo = entry.getString("resim");
                    String total = entry.getString("total");
                    entry.getString("kimlik");
                    entry.getInt("online");
                    entry.getString("yas");
                    int vip = entry.getInt("vip");
                    list.add(new Siralama.RankEntry(rankText, nameAge, userId, photo, total, vip));
                    Siralama ranking = this.ranking;
                    ranking.rankAdapter = ranking.new RankEntryAdapter(ranking.rankList);
                    ranking.getApplicationContext();
                    ranking.layoutManager = new LinearLayoutManager(1);
                    ranking.recyclerView.setLayoutManager(ranking.layoutManager);
                    ranking.recyclerView.setItemAnimator(new androidx.recyclerview.widget.l_2());
                    ranking.recyclerView.setAdapter(ranking.rankAdapter);
                    ranking.rankAdapter.c();
                }
            }
        } catch (Exception var10) {
            var10.printStackTrace();
        }
    }

    public RankingLoadListener(Siralama ranking) {
        this.ranking = ranking;
    }
}

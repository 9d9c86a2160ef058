package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class PopularEntryClickListener implements View.OnClickListener {
    public final Siralama.RankEntryAdapter outer;

    public final Siralama.RankEntry member;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(this.member.userId));
        Log.d("asd", String.valueOf(this.member.userId));
        Intent intent = new Intent(this.outer.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        this.outer.ranking.startActivity(intent);
    }

    public PopularEntryClickListener(Siralama.RankEntryAdapter outer, Siralama.RankEntry member) {
        this.outer = outer;
        this.member = member;
    }
}

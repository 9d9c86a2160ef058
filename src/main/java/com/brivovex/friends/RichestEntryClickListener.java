package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class RichestEntryClickListener implements View.OnClickListener {
    public final Siralama.PopularEntryAdapter outer;

    public final Siralama.PopularEntry entry;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(this.entry.userId));
        Log.d("asd", String.valueOf(this.entry.userId));
        Intent intent = new Intent(this.outer.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        this.outer.ranking.startActivity(intent);
    }

    public RichestEntryClickListener(Siralama.PopularEntryAdapter outer, Siralama.PopularEntry entry) {
        this.outer = outer;
        this.entry = entry;
    }
}

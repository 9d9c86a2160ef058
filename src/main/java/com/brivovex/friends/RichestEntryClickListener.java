/*
 * Click handler for one row of the richest-members ranking list. It opens UyeDetay for that
 * entry's member, with the user id as a string extra "uyeid", and logs the id first.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class RichestEntryClickListener implements View.OnClickListener {
    public final Siralama.RichestEntryAdapter outer;

    public final Siralama.RichestEntry entry;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(this.entry.userId));
        Log.d("asd", String.valueOf(this.entry.userId));
        // The ranking activity held by the adapter serves as context and starter, so the detail
        // screen opens on top of the ranking.
        Intent intent = new Intent(this.outer.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        this.outer.ranking.startActivity(intent);
    }

    public RichestEntryClickListener(Siralama.RichestEntryAdapter outer, Siralama.RichestEntry entry) {
        this.outer = outer;
        this.entry = entry;
    }
}

/*
 * Click handler for one row of the popular ranking list. It opens the member detail screen
 * (UyeDetay) for that row's member and passes the member's user id as a string extra under
 * "uyeid". It logs the same id on the way.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class PopularEntryClickListener implements View.OnClickListener {
    public final Siralama.PopularEntryAdapter outer;

    public final Siralama.PopularEntry member;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("uyeid", String.valueOf(this.member.userId));
        Log.d("asd", String.valueOf(this.member.userId));
        // The adapter's ranking activity is both the Intent's context and the one that starts it,
        // so the detail screen opens over the ranking screen.
        Intent intent = new Intent(this.outer.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        this.outer.ranking.startActivity(intent);
    }

    public PopularEntryClickListener(Siralama.PopularEntryAdapter outer, Siralama.PopularEntry member) {
        this.outer = outer;
        this.member = member;
    }
}

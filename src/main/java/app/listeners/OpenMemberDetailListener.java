/*
 * Opens UyeDetay from a Mesaj screen, forwarding the misafirid extra that Mesaj was launched with
 * as the uyeid extra.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivovex.friends.Mesaj;
import com.brivovex.friends.UyeDetay;

public final class OpenMemberDetailListener implements View.OnClickListener {
    public final Mesaj activity;

    public OpenMemberDetailListener(Mesaj activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // Requires Mesaj to have been started with extras; getExtras returns null otherwise and
        // this line throws NullPointerException.
        bundle.putString("uyeid", activity.getIntent().getExtras().getString("misafirid"));
        Intent intent = new Intent(activity, UyeDetay.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Duzenle;

public final class Photo2Listener implements View.OnClickListener {
    public final Duzenle duzenle;

    public Photo2Listener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View v) {
        // Set before launching because all three photo listeners use request code 1, and resimSec
        // is the only value that differs among them.
        duzenle.resimSec = 2;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        duzenle.startActivityForResult(intent, 1);
    }
}

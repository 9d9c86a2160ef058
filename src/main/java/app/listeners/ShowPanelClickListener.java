package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public ShowPanelClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public void onClick(View v) {
        duzenle.karaAlan.setVisibility(View.VISIBLE);
        duzenle.hairAlan.setVisibility(View.GONE);
        duzenle.gozAlan.setVisibility(View.GONE);
        duzenle.ruhhalAlan.setVisibility(View.GONE);
        duzenle.mediAlan.setVisibility(View.GONE);
        duzenle.boyAlan.setVisibility(View.GONE);
        duzenle.kiloAlan.setVisibility(View.GONE);
        duzenle.dogumAlan.setVisibility(View.GONE);
        duzenle.isimAlan.setVisibility(View.GONE);
        duzenle.cinsAlan.setVisibility(View.GONE);
        duzenle.hakkimdaAlan.setVisibility(View.GONE);
        duzenle.whatsappAlan.setVisibility(View.VISIBLE);
        duzenle.instagramBox.setVisibility(View.GONE);
    }
}

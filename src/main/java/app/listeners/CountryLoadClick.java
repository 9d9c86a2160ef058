package app.listeners;

import android.view.View;

import com.brivovex.friends.CountryListLoadListener;
import com.brivovex.friends.Duzenle;

import z2.g_2;
import z2.m_2;

public final class CountryLoadClick implements View.OnClickListener {

    public final Duzenle duzenle;

    public CountryLoadClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View view) {
        duzenle.countrySection.setVisibility(View.VISIBLE);
        duzenle.countries.clear();
        g_2 getRequest = new g_2("http://service.example/api.php?param=UlkeGetir", new CountryListLoadListener(duzenle), new EmptyErrorListener3());
        m_2.a(duzenle).a(getRequest);
    }
}

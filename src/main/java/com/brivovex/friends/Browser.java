package com.brivovex.friends;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web page of a banner: extras "url" (the page) and "baslik" (its title).
 */
public class Browser extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        Bundle extras = getIntent().getExtras();

        findViewById(R.id.geri).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.baslik)).setText(extras.getString("baslik"));

        webView = findViewById(R.id.webView);
        //this will ensure that all redirects etc is handled by the webview itself
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(extras.getString("url"));
    }
}

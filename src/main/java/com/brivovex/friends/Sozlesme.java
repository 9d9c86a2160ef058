/*
 * Screen with a back button that requests a document from the service in the language stored under
 * "dil" and sends the JSON response to AgreementResponseHandler, built with this activity.
 * loadHtml renders an HTML string in the page's WebView.
 */
package com.brivovex.friends;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AgreementResponseHandler;
import app.listeners.SilentErrorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Sozlesme extends AppCompatActivity {
    public SharedPreferences prefs;
    public WebView webView;

    /**
     * Looks up the WebView on each call, so it can run any time after setContentView.
     */
    public final void loadHtml(String body) {
        webView = (WebView) findViewById(R.id.webView);

        //this will ensure that all redirects etc is handled by the webview itself
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // The body is turned into bytes with the platform default charset and loaded as base64,
        // which keeps characters such as '#' and '%' in raw HTML from being read as URL syntax by
        // loadData.
        String encodedHtml = Base64.encodeToString(body.getBytes(), Base64.NO_PADDING);

        webView.loadData(encodedHtml, "text/html", "base64");
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; rv:15.0) Gecko/20120716 Firefox/15.0a2");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sozlesme);
        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        ((ImageView) findViewById(R.id.geri)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // If "dil" was never stored, string concatenation puts the literal text "null" in the URL.
        String url = "http://service.example/api.php?param=Kullanim&d=" + prefs.getString("dil", null);
        JsonObjectRequest agreementRequest = new JsonObjectRequest(Request.Method.GET, url, null, new AgreementResponseHandler(this), new SilentErrorListener());
        Volley.newRequestQueue(this).add(agreementRequest);
    }
}

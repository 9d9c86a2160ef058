/*
 * Fetches a JSON document from the backend for the stored "dil" preference and hands the response
 * to PrivacyResponseListener, which receives this activity and so can call loadHtml to render HTML
 * in the layout's WebView. The back image calls onBackPressed.
 */
package com.brivovex.friends;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.listeners.PrivacyResponseListener;
import app.listeners.SilentErrorListener;

public class Gizlilik extends AppCompatActivity {


    public WebView webView;

    public SharedPreferences prefs;

    /**
     * Looks up the WebView on every call, so it works whether or not webView was assigned before.
     * Base64 lets loadData take the markup unchanged, so characters such as '#' or '%' are not
     * read as URL syntax; getBytes uses the platform default charset.
     */
    public final void loadHtml(String html) {

        webView = findViewById(R.id.webView);
        // With a WebViewClient set, links clicked in the page load inside this WebView rather than
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
        webView.loadData(encodedHtml, "text/html", "base64");
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; rv:15.0) Gecko/20120716 Firefox/15.0a2");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gizlilik);


        prefs = this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        ImageView geri = findViewById(R.id.geri);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // A missing "dil" key becomes the literal text "null" in the query, because string
        // concatenation renders a null reference that way.
        String url = "http://backend.example/api.php?param=Gizlilik&d=" + prefs.getString("dil", null);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new PrivacyResponseListener(Gizlilik.this),
                new SilentErrorListener()
        );
        Volley.newRequestQueue(Gizlilik.this).add(request);


    }

}

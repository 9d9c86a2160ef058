// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): the parser. It
// really fetches the file's bytes over HTTP on a background thread, and calls back on the main
// thread: onComplete with an SVGAVideoEntity for a 2xx answer with a body, onError otherwise.
// The bytes are not decoded (this stand-in renders nothing).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike SVGAPlayer-Android, whose parser decodes the file and reports a malformed one through
 * onError, any non-empty body here gives onComplete with an entity that holds no frames.
 */
public class SVGAParser {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SVGAParser");
        t.setDaemon(true);
        return t;
    });

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        NETWORK.execute(() -> {
            byte[] bytes = fetch(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback == null) {
                    return;
                }
                if (bytes != null && bytes.length > 0) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static byte[] fetch(URL url) {
        try {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                // Only HTTP(S) connections have their status checked; other URL schemes go
                // straight to reading the stream.
                if (code < 200 || code > 299) {
                    ((HttpURLConnection) connection).disconnect();
                    return null;
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}

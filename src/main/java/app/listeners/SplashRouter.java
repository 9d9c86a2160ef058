/*
 * Chooses the first screen after the splash: when the stored giris value is above 0 it opens
 * UyeDetay for a deep link or otherwise MainActivity, clearing the task with finishAffinity; when
 * giris is 0 or missing it opens VideoGiris and finishes only the splash.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.Splash;
import com.brivovex.friends.UyeDetay;
import com.brivovex.friends.VideoGiris;

import java.util.List;
import androidx.core.app.ActivityCompat;

public final class SplashRouter implements Runnable {

    public final Splash splash;

    @Override
    public final void run() {
        if (this.splash.prefs.getInt("giris", 0) > 0) {
            Uri data = this.splash.getIntent().getData();
            // A URI with no path segments falls through to MainActivity, as does a launch with no
            // URI at all.
            if (data != null && !data.getPathSegments().isEmpty()) {
                // A deep link opens the profile of the member named by the last path segment
                List<String> pathSegments = data.getPathSegments();
                // Example: a link whose path is /profile/123 passes "123" as uyeid.
                String memberId = pathSegments.get(pathSegments.size() - 1);
                Bundle bundle = new Bundle();
                bundle.putString("uyeid", memberId);
                Intent intent = new Intent(this.splash, UyeDetay.class);
                intent.putExtras(bundle);
                this.splash.startActivity(intent);
                Splash splash = this.splash;
                // finishAffinity also finishes activities below the splash in the task, so back
                // does not return to them.
                ActivityCompat.finishAffinity(splash);
            } else {
                Intent intent = new Intent(this.splash, MainActivity.class);
                this.splash.startActivity(intent);
                Splash splash = this.splash;
                ActivityCompat.finishAffinity(splash);
            }
        } else {
            this.splash.startActivity(new Intent(this.splash, VideoGiris.class));
            this.splash.finish();
        }
    }

    public SplashRouter(Splash splash) {
        this.splash = splash;
    }
}

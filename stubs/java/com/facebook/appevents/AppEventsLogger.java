// Stand-in for the Facebook SDK's app-events logger (the app's analytics):
// activateApp only, which logs nothing anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application must not be null");
        }
    }
}

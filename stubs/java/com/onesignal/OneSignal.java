// Stand-in for the OneSignal push SDK 4.x: only the calls the app makes.
// No push service is reached: once both the context and the app id are given, the device gets a
// random player id, kept in the app's preferences like a real registration.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static Context appContext;
    private static String appId;
    private static String userId;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static synchronized void initWithContext(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            appContext = app;
            userId = null;
        }
        register();
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
        register();
    }

    public static void promptForPushNotifications() {
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
    }

    /** Null before initWithContext; its user id is null until the app id is set too. */
    public static synchronized OSDeviceState getDeviceState() {
        return appContext == null ? null : new OSDeviceState(userId);
    }

    private static void register() {
        if (appContext == null || appId == null || userId != null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        userId = prefs.getString("player_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", userId).apply();
        }
    }
}

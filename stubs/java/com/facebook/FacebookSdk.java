// Stand-in for the Facebook SDK's settings (the app's analytics): the three switches the app turns on.
// Nothing is sent anywhere, so the switches change nothing.
package com.facebook;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
    }
}

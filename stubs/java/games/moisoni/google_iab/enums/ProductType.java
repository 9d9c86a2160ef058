// Stand-in for the google-inapp-billing connector (not served here): in-app products or subscriptions.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP,
    SUBS
}

// Stand-in for the google-inapp-billing connector (not served here): a completed purchase, with the
// Play purchase JSON and its signature that the app forwards to its server.
package games.moisoni.google_iab.models;

public class PurchaseInfo {

    private final String product;
    private final String originalJson;
    private final String signature;

    public PurchaseInfo(String product, String originalJson, String signature) {
        this.product = product;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getProduct() {
        return product;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}

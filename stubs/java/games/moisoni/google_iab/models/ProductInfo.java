// Stand-in for the google-inapp-billing connector (not served here): a product known to the store.
package games.moisoni.google_iab.models;

public class ProductInfo {

    private final String product;

    public ProductInfo(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }
}

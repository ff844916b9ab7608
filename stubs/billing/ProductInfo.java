// Stand-in for Play Billing's ProductDetails.
package billing;

public final class ProductInfo {
    public final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}

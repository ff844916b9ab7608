// Stand-in for Play Billing's BillingFlowParams.
package billing;

import java.util.ArrayList;

public final class PurchaseFlowParams {
    public final ArrayList<ProductParams> productParamsList;

    PurchaseFlowParams(ArrayList<ProductParams> productParamsList) {
        this.productParamsList = productParamsList;
    }

    public static final class Builder {
        public ArrayList<ProductParams> productParamsList;

        public PurchaseFlowParams build() {
            return new PurchaseFlowParams(productParamsList);
        }
    }

    public static final class ProductParams {
        public final ProductInfo productDetails;

        ProductParams(ProductInfo productDetails) {
            this.productDetails = productDetails;
        }

        public static final class Builder {
            ProductInfo productDetails;

            public void setProductDetails(ProductInfo productDetails) {
                this.productDetails = productDetails;
            }

            public ProductParams build() {
                // Builds the params without a check, while Play Billing's BillingFlowParams build
                // throws when no product details were given.
                return new ProductParams(productDetails);
            }
        }
    }
}

// Stand-in for Play Billing's QueryProductDetailsParams.
package billing;

import java.util.List;

public final class ProductQuery {
    public final List<Product> productList;

    public ProductQuery(Builder builder) {
        productList = builder.productList;
    }

    public static final class Builder {
        List<Product> productList;

        public void setProductList(List<Product> productList) {
            this.productList = productList;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            /**
             * Builds without checks, unlike Play Billing, which throws when the product id or
             * product type is unset.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}

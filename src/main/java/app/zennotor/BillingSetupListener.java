/*
 * Reacts to the billing connection finishing setup by loading details for one in-app product and
 * checking existing in-app purchases for that product. Product details go to MainResultListener,
 * which stores them on MainActivity. The purchase query's anonymous callback marks the activity as
 * purchased and applies the purchase. The purchased flag is reset to false before the purchase
 * query, so only a matching purchase found by the callback turns it back on.
 */
package app.zennotor;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;

import java.util.ArrayList;
import java.util.List;

import billing.BillingConnection;
import billing.ConnectionListener;
import billing.ProductQuery;
import billing.PurchaseQuery;
import billing.PurchasesListener;
import collect.CollectionUtil;

public final class BillingSetupListener implements ConnectionListener {
    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.a;
        // Both queries run only when the result's field a is 0; any other value leaves the
        // activity's product details and purchased flag untouched.
        if (responseCode == 0) {

            MainActivity activity = this.activity;
            // The product-details query is skipped when the client is not ready, yet the purchase
            // query below still runs.
            if (activity.billingClient.isReady()) {
                ProductQuery.Builder queryProductDetailsParamsBuilder = new ProductQuery.Builder();
                ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
                productBuilder.productId = "domesticviolenceactnotesandadvertisment";
                productBuilder.productType = "inapp";
                ProductQuery.Product products = productBuilder.build();
                queryProductDetailsParamsBuilder.setProductList(CollectionUtil.listOf(products));
                ProductQuery queryProductDetailsParams = new ProductQuery(queryProductDetailsParamsBuilder);
                activity.billingClient.queryProductDetails(queryProductDetailsParams, new MainResultListener(activity));
            }

            MainActivity activity1 = this.activity;

            Boolean purchaseStatus = Boolean.FALSE;

            activity1.setPurchased(purchaseStatus);

            BillingConnection billingClient = activity1.billingClient;
            PurchaseQuery.Builder queryPurchaseParamsBuilder = new PurchaseQuery.Builder();
            queryPurchaseParamsBuilder.productType = "inapp";
            PurchaseQuery queryPurchaseParams = queryPurchaseParamsBuilder.build();
            billingClient.queryPurchases(queryPurchaseParams, new PurchasesListener() {
                @Override
                public final void onPurchasesResult(List purchasesList) {
                    for (Purchase purchase : (List<Purchase>) purchasesList) {
                        // A purchase counts only when b() returns 1 and the id appears in its a()
                        // list; a purchase listing the id more than once calls setPurchased and
                        // applyPurchase each time.
                        if (purchase.b() == 1) {
                            ArrayList skus = purchase.a();
                            for (int i=0; i<skus.size(); i++) {
                                if ("domesticviolenceactnotesandadvertisment".equals(skus.get(i))) {
                                    MainActivity activity = BillingSetupListener.this.activity;
                                    Boolean boolTrue = Boolean.TRUE;
                                    activity.setPurchased(boolTrue);
                                    activity.applyPurchase();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onBillingDisconnected() {
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }
}

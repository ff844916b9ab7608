// Stand-in for Play Billing's BillingClient: offers the app's one in-app product and owns no purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;

public final class BillingConnection {
    static final String PRODUCT_ID = "domesticviolenceactnotesandadvertisment";
    static final String PRODUCT_TYPE = "inapp";

    /** In-app purchases owned in this process; only tests fill it (setOwnedPurchasesForTest). */
    private static final ArrayList<Purchase> owned = new ArrayList<>();

    /** Product ids of every purchase flow launched on this connection. */
    public final ArrayList<String> launchedProductIds = new ArrayList<>();

    private boolean ready;

    public BillingConnection(Context context) {
    }

    /** For tests only: replaces the in-app purchases every connection reports as owned. */
    public static void setOwnedPurchasesForTest(Purchase... purchases) {
        owned.clear();
        owned.addAll(Arrays.asList(purchases));
    }

    /**
     * Reports setup done with code 0 at once, on the calling thread, and never fails, unlike
     * BillingClient, which binds to Play asynchronously.
     */
    public void startConnection(ConnectionListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        ArrayList<ProductInfo> found = new ArrayList<>();
        for (ProductQuery.Product p : query.productList) {
            if (PRODUCT_ID.equals(p.productId) && PRODUCT_TYPE.equals(p.productType)) {
                found.add(new ProductInfo(p.productId));
            }
        }
        listener.onResult(new BillingResult(0), found);
    }

    public void queryPurchases(PurchaseQuery query, PurchasesListener listener) {
        listener.onPurchasesResult(PRODUCT_TYPE.equals(query.productType) ? new ArrayList<>(owned) : new ArrayList<>());
    }

    /** Records the launch and grants nothing: no store is reachable here. */
    public void launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        for (PurchaseFlowParams.ProductParams p : params.productParamsList) {
            launchedProductIds.add(p.productDetails.productId);
        }
        Log.i("inappbilling", "Purchase flow launched for " + launchedProductIds + "; no store here, nothing bought");
        Toast.makeText(activity, "Purchases are not available here", Toast.LENGTH_LONG).show();
    }
}

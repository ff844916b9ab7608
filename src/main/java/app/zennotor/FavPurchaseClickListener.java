/*
 * Dialog button handler that starts the in-app purchase flow from the favourites screen. It
 * ignores repeat clicks within three seconds and finds the product in the details list that
 * FavListResultListener stored on ShowFavList. It then wraps that product in purchase-flow
 * parameters and hands them to the activity's billing client.
 */
package app.zennotor;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowFavList;

import java.util.ArrayList;

import billing.ProductInfo;
import billing.PurchaseFlowParams;
import collect.CollectionUtil;
import collect.FixedList;

public final class FavPurchaseClickListener implements DialogInterface.OnClickListener {
    public FavPurchaseClickListener(ShowFavList activity) {
        this.activity = activity;
    }

    public final ShowFavList activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        ShowFavList activity = this.activity;

        // elapsedRealtime is unaffected by wall-clock changes; a click at 10000 ms after one at
        // 8000 ms gives 2000, below 3000, so it is dropped without resetting the timer.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 3000) {
            Log.d("inappbilling", "Purchase click cancelled");
            return;
        }
        // The timer restarts before the lookup, so a click that finds no product still blocks
        // clicks for three seconds.
        activity.lastClickTime = SystemClock.elapsedRealtime();

        ProductInfo productDetails = null;

        for (ProductInfo pd : activity.productDetailsList) {
            if ("domesticviolenceactnotesandadvertisment".equals(pd.productId)) {
                productDetails = pd;
                break;
            }
        }

        // No purchase flow starts until the details list holds the product id.
        if (productDetails == null) {
            return;
        }

        PurchaseFlowParams.ProductParams.Builder subParamsBuilder = new PurchaseFlowParams.ProductParams.Builder();
        subParamsBuilder.setProductDetails(productDetails);

        FixedList productDetailsParamsList = CollectionUtil.listOf(subParamsBuilder.build());

        PurchaseFlowParams.Builder billingFlowParamsBuilder = new PurchaseFlowParams.Builder();
        billingFlowParamsBuilder.productParamsList = new ArrayList<>(productDetailsParamsList);

        PurchaseFlowParams billingFlowParams = billingFlowParamsBuilder.build();
        activity.billingClient.launchPurchaseFlow(activity, billingFlowParams);
    }
}

/*
 * Receives product-details query results for the favourites screen and keeps the list on
 * ShowFavList, where FavPurchaseClickListener looks up the product to buy.
 */
package app.zennotor;

import com.android.billingclient.api.BillingResult;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowFavList;

import java.util.ArrayList;

import billing.ProductDetailsListener;

public final class FavListResultListener implements ProductDetailsListener {
    public FavListResultListener(ShowFavList list) {
        this.list = list;
    }

    public final ShowFavList list;

    @Override
    public final void onResult(BillingResult billingResult, ArrayList productDetails) {
        // On any nonzero a, the previous list is kept.
        if (billingResult.a == 0) {
            list.productDetailsList = productDetails;
        }
    }
}

/*
 * Receives product-details query results started by BillingSetupListener and stores the list on
 * MainActivity when the result's field a is 0.
 */
package app.zennotor;

import com.android.billingclient.api.BillingResult;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;

import java.util.ArrayList;

import billing.ProductDetailsListener;

public final class MainResultListener implements ProductDetailsListener {
    public MainResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onResult(BillingResult billingResult, ArrayList productDetails) {
        // Any other value keeps whatever list the activity already held.
        if (billingResult.a == 0) {
            activity.productDetailsList = productDetails;
        }
    }
}

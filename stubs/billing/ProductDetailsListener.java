// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onResult(BillingResult billingResult, ArrayList productDetails);
}

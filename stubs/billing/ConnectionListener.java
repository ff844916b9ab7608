// Stand-in for Play Billing's BillingClientStateListener.
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConnectionListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingDisconnected();
}

// Stand-in for Play Billing's PurchasesResponseListener.
package billing;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResult(List purchasesList);
}

// Stand-in for Play Billing's com.android.billingclient.api.Purchase (a() = product ids, b() = purchase state).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;

public final class Purchase {
    private final int state;
    private final String[] productIds;

    /** state: 1 = purchased, 2 = pending, 0 = unspecified. */
    public Purchase(int state, String... productIds) {
        this.state = state;
        this.productIds = productIds;
    }

    public ArrayList<String> a() {
        return new ArrayList<>(Arrays.asList(productIds));
    }

    public int b() {
        return state;
    }
}

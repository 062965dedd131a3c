/*
 * Contract for a billing client: it supplies product ids and receives purchases once they are
 * acknowledged.
 */
package com.evtaren.app.commons.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingCallback {
    List<String> getBillingProductIdList();
    void onPurchaseSuccess(List<Purchase> purchases);
}

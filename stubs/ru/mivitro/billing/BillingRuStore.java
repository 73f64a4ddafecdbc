// Stand-in for the RuStore billing helper: answers unpaid (see BillingStandIn).
package ru.mivitro.billing;

import android.content.Context;

import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

public class BillingRuStore extends BillingStandIn {

    public BillingRuStore(Context context) {
        super(context, "rustore_purchases");
    }

    public void reconnect(String deepLinkScheme) {
    }

    /**
     * The recorded state of the product, or null when it was never bought.
     */
    public PurchaseState getState(String productId) {
        String state = purchases.getString(productId, null);
        return state == null ? null : PurchaseState.valueOf(state);
    }
}

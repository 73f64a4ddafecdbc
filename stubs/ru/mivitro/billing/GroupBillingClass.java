// Stand-in for the Google Play billing helper: answers unpaid (see BillingStandIn).
package ru.mivitro.billing;

import android.content.Context;

public class GroupBillingClass extends BillingStandIn {

    public GroupBillingClass(Context context) {
        super(context, "google_play_purchases");
    }

    /**
     * 1 purchased, 2 not purchased.
     */
    public int getState(String productId) {
        return purchases.getInt(productId, 2);
    }
}

// Stand-in for a store's billing client (RuStore or Google Play, not to be had here): no store
// answers, so nothing is ever bought. The store's record of purchases lives in its own
// preferences file, which nothing in the app writes.
package ru.mivitro.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

public class BillingStandIn {
    protected final SharedPreferences purchases;
    private final Context context;

    BillingStandIn(Context context, String store) {
        this.context = context;
        purchases = context.getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    /**
     * The product's label; without a store there is no price.
     */
    public String getPrice(String productId) {
        return productId + " (магазин недоступен)";
    }

    /**
     * The product's state is known at once: the progress bar ends and the check box shows.
     */
    public void addDynamicView(String productId, Activity activity, ProgressBar progressBar, CheckBox checkBox) {
        progressBar.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * Completes nothing: the user is told that the store is not reachable.
     */
    public void purchase(String productId) {
        Toast.makeText(context, "Магазин недоступен, покупка не выполнена", Toast.LENGTH_LONG).show();
    }
}

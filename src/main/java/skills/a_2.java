/*
 * Runs on a billing result: on failure it ends the update. On success it starts a purchase history
 * query for each of the two product types through parent b_2's client, tracking a listener for
 * each in parent.d.
 */
package skills;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import lists.ListUtils;

public final class a_2 extends SafeRunnable {

    public final b_2 a;

    public final BillingResult b;

    public a_2(b_2 parent, BillingResult billingResult) {
        this.a = parent;
        this.b = billingResult;
    }

    @Override
    public final void runSafety() {
        b_2 parent = this.a;
        BillingResult billingResult = this.b;
        // Response code 0 is the Billing Library's OK code; any other code calls onUpdateFinished
        // and starts no query.
        if (billingResult.getResponseCode() != 0) {
            parent.e.onUpdateFinished();
            return;
        }
        // Query the purchase history for in-app products and for subscriptions
        for (String str : ListUtils.listOf(new String[]{"inapp", "subs"})) {
            i_2 historyListener = new i_2(parent.a, parent.b, parent.c, str, parent.d, parent.e);
            // Each listener is added to parent.d.b before the readiness check, so it is recorded
            // in both branches.
            parent.d.b.add(historyListener);
            // When the client is not ready, the listener goes to parent.d.a and onUpdateFinished
            // is called. With two product types, this can happen twice in one run.
            if (parent.b.isReady()) {
                parent.b.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(str).build(), historyListener);
            } else {
                parent.d.a(historyListener);
                parent.e.onUpdateFinished();
            }
        }
    }
}

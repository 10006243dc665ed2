/*
 * Receives the result of a purchases query and moves its handling to the UtilsProvider worker
 * executor as a j_2 task. This object travels with the task and carries the callback, two lists,
 * the listener holder and a handler.
 */
package skills;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;

import java.util.List;

import callbacks.Action;

public final class k_2 implements PurchasesResponseListener {

    public final UtilsProvider a;

    public final Action b;

    public final List c;

    public final List d;

    public final d_2 e;

    public final n_2 f;

    public k_2(UtilsProvider utilsProvider, Action callback, List list, List list2, d_2 listenersHolder, n_2 handler) {
        this.a = utilsProvider;
        this.b = callback;
        this.c = list;
        this.d = list2;
        this.e = listenersHolder;
        this.f = handler;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // The response is not processed on the delivering thread; this method only queues the j_2
        // task.
        this.a.getWorkerExecutor().execute(new j_2(this, billingResult, list));
    }
}

/*
 * Receives product details from the Billing Library and hands them to an e_2 task on the worker
 * executor from UtilsProvider. The task gets this object, the result and the list. The fields hold
 * the context that the task has access to: a string, the client, the callback, a list, the
 * listener holder and a handler.
 */
package skills;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;

import java.util.List;

import callbacks.Action;

public final class f_2 implements ProductDetailsResponseListener {

    public final String a;

    public final BillingClient b;

    public final UtilsProvider c;

    public final Action d;

    public final List e;

    public final d_2 f;

    public final n_2 g;

    public f_2(String str, BillingClient billingClient, UtilsProvider utilsProvider, h_2 callback, List list, d_2 listenersHolder, n_2 handler) {
        this.a = str;
        this.b = billingClient;
        this.c = utilsProvider;
        this.d = callback;
        this.e = list;
        this.f = listenersHolder;
        this.g = handler;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Handling runs on the worker executor, not on the thread that delivered the response.
        this.c.getWorkerExecutor().execute(new e_2(this, billingResult, list));
    }
}

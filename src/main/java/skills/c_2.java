/*
 * Keeps billing info in memory, keyed by product id and loaded from a BillingInfoStorage at
 * construction. It writes all values back to that storage on each change, together with a cached
 * flag for the first in-app check.
 */
package skills;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoStorage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 implements BillingInfoManager {

    public final LinkedHashMap c;

    public boolean b;

    public final BillingInfoStorage a;

    public c_2(BillingInfoStorage cachedBillingInfoStorage) {
        this.a = cachedBillingInfoStorage;
        this.b = cachedBillingInfoStorage.isFirstInappCheckOccurred();
        Iterable billingInfo = cachedBillingInfoStorage.getBillingInfo();
        // Index the stored billing info by product id
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : billingInfo) {
            // If a product id repeats, the later entry replaces the earlier one, and the key keeps
            // its first position in the map.
            linkedHashMap.put(((BillingInfo) obj).productId, obj);
        }
        this.c = linkedHashMap;
    }

    @Override
    public final BillingInfo get(String str) {
        return (BillingInfo) this.c.get(str);
    }

    @Override
    public final boolean isFirstInappCheckOccurred() {
        return this.b;
    }

    @Override
    public final void markFirstInappCheckOccurred() {
        // The flag saves only when it first changes from false to true; later calls do nothing.
        if (!this.b) {
            this.b = true;
            this.a.saveInfo(kotlin.collections.e_2.Z0(this.c.values()), this.b);
        }
    }

    @Override
    public final void update(Map<String, ? extends BillingInfo> map) {
        // Incoming entries are merged by product id, and ids not in the map are kept. Every call
        // saves the full collection, even for an empty map.
        for (BillingInfo billingInfo : map.values()) {
            this.c.put(billingInfo.productId, billingInfo);
        }
        this.a.saveInfo(kotlin.collections.e_2.Z0(this.c.values()), this.b);
    }
}

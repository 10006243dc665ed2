/*
 * Keeps only the given Context; the mapper argument is accepted but not stored.
 */
package app.metrics2;

import android.content.Context;
import app.paging.compat.OfferBranchMapperKt;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, OfferBranchMapperKt mapper) {
        this.context = context;
    }
}

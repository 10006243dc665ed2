/*
 * Keeps a single Android Context reference for later use.
 */
package app.search;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

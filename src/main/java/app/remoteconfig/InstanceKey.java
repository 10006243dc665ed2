/*
 * Pairs an Android Context with a namespace string; the static instances map is shared across the
 * whole class.
 */
package app.remoteconfig;

import android.content.Context;

import java.util.HashMap;

public final class InstanceKey {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String namespace;

    public InstanceKey(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}

package app.binder;

import android.os.IBinder;

/**
 * A BinderProxy subclass that only passes the binder and descriptor to its parent.
 */
public final class PrimaryBinderProxy extends BinderProxy {
    public PrimaryBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

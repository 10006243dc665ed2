/*
 * Adapts the invoke method of y91 to one of two static x80 handlers, chosen once by kind. The
 * handler receives the stored bf and enabled flag, with the argument cast to df_2.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class BooleanCallback implements y91 {
    public final int kind;
    public final boolean enabled;
    public final bf filter;

    public BooleanCallback(int i, bf filter, boolean enabled) {
        this.kind = i;
        this.filter = filter;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 0 calls x80.a; every other kind falls through to x80.c.
        switch (this.kind) {
            case 0:
                x80.a(this.filter, this.enabled, (df_2) arg);
                return;
            default:
                x80.c(this.filter, this.enabled, (df_2) arg);
                return;
        }
    }
}

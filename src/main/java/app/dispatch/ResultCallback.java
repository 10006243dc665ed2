/*
 * Carries three fixed values and, when invoked with a df_2, passes them and that value to one of
 * two static x80 methods: kind 0 picks x80.a, and any other kind picks x80.b.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.k80;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class ResultCallback implements y91 {
    public final int kind;
    public final bf target;
    public final vr0 argument;
    public final k80 extra;

    public ResultCallback(bf target, vr0 argument, k80 extra, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The delivered object is cast to df_2, so invoking with another type throws
                // ClassCastException.
                x80.a(this.target, this.argument, this.extra, (df_2) obj);
                return;
            default:
                x80.b(this.target, this.argument, this.extra, (df_2) obj);
                return;
        }
    }
}

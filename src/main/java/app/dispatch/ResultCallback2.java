/*
 * Binds a target, a flag and an int, then on invoke forwards them with the delivered df_2 to
 * x80.a. The constructor takes the int first, but the call passes it third.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class ResultCallback2 implements y91 {
    public final bf target;
    public final boolean flag;
    public final int value;

    public ResultCallback2(int i, bf target, boolean z) {
        this.target = target;
        this.flag = z;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        x80.a(this.target, this.flag, this.value, (df_2) obj);
    }
}

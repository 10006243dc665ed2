/*
 * Binds one o72 target. On invoke it casts the delivered object to y72 and passes both to ak0.e
 * when kind is 0, or to ak0.g for any other kind.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.o72;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

public final class ResultCallback4 implements y91 {
    public final int kind;
    public final o72 target;

    public ResultCallback4(o72 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ak0.e(this.target, (y72) obj);
                return;
            default:
                ak0.g(this.target, (y72) obj);
                return;
        }
    }
}

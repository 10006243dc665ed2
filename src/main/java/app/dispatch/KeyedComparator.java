/*
 * Comparator that picks its ordering at construction: kind 0 delegates to kc0.b for kc0 values,
 * and any other kind delegates to yf0.a for wf0 values.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kc0;
import com.yandex.mobile.ads.impl.wf0;
import com.yandex.mobile.ads.impl.yf0;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    public final int kind;

    public KeyedComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return kc0.b((kc0) first, (kc0) second);
            default:
                return yf0.a((wf0) first, (wf0) second);
        }
    }
}

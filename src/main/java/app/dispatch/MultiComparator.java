/*
 * Comparator chosen by kind: 0 delegates to kc0.a, 1 delegates to tt2.b, and any other kind orders
 * files by name.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kc0;
import com.yandex.mobile.ads.impl.st2;
import com.yandex.mobile.ads.impl.tt2;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return kc0.a((kc0) first, (kc0) second);
            case 1:
                return tt2.b((st2) first, (st2) second);
            default:
                File file = (File) first;
                // Second is compared with first, so names sort in descending order: for a.log and
                // b.log the result is positive and b.log comes first.
                return ((File) second).getName().compareTo(file.getName());
        }
    }
}

/*
 * Comparator that casts both items to List and leaves the whole ordering to ac0.a.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac0;

import java.util.Comparator;
import java.util.List;

public final class ListComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ac0.a((List) obj, (List) obj2);
    }
}

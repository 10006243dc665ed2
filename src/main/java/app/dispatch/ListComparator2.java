/*
 * Comparator that casts both items to List and leaves the ordering to kc0.a, so non-List items
 * throw ClassCastException.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kc0;

import java.util.Comparator;
import java.util.List;

public final class ListComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kc0.a((List) obj, (List) obj2);
    }
}

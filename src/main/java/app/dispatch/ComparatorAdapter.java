/*
 * Three orderings behind one Comparator, chosen by kind: lists through a static helper, W_2
 * values, and Pairs by the difference of their two components.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.hc0;

import io.sentry.W_2;

import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

public final class ComparatorAdapter implements Comparator {
    public final int kind;

    public ComparatorAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return hc0.a((List) obj, (List) obj2);
            case 1:
                W_2 sentryEvent = (W_2) obj;
                W_2 sentryEvent2 = (W_2) obj2;
                // Identity short-cut; otherwise events order by A(), and ties break on the string
                // form of v().c.
                if (sentryEvent == sentryEvent2) {
                    return 0;
                }
                int compareTo = sentryEvent.A().compareTo(sentryEvent2.A());
                return compareTo != 0 ? compareTo : sentryEvent.v().c.toString().compareTo(sentryEvent2.v().c.toString());
            default:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Orders by c minus b. Example: b=2, c=5 gives 3 and b=4, c=6 gives 2, so compare
                // returns 3 - 2 = 1 and the second pair sorts first.
                return (((Number) pair.c).intValue() - ((Number) pair.b).intValue()) - (((Number) pair2.c).intValue() - ((Number) pair2.b).intValue());
        }
    }
}

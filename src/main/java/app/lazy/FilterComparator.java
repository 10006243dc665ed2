/*
 * Raw Comparator that picks its comparison by kind and casts both arguments to the matching type,
 * so passing any other type throws ClassCastException.
 */
package app.lazy;

import java.util.Comparator;

import kotlin.reflect.KParameter;

import io.sentry.rrweb.RRWebEvent;

import static kotlin.comparisons.ComparisonsKt.compareValues;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;

/**
 * Comparator whose ordering depends on kind: parameter names, selected flag, or event timestamp.
 */
public final class FilterComparator implements Comparator {
    public final int kind;

    public FilterComparator(int kind) {
        this.kind = kind;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        int result = 0;
        switch (this.kind) {
            case 0:
                KParameter kp1 = (KParameter) o1;
                KParameter kp2 = (KParameter) o2;
                String key1 = kp1.getName();
                String key2 = kp2.getName();
                // compareValues orders null first, so parameters without a name sort before named
                // ones.
                result = compareValues(key1,key2);
                break;
            case 1:
                FilterData fd1 = (FilterData) o1;
                FilterData fd2 = (FilterData) o2;
                boolean bool1 = fd1.getSelected();
                boolean bool2 = fd2.getSelected();
                // Negating puts selected items first: a selected item gives false, and false sorts
                // before true.
                result = compareValues(!bool1,!bool2);
                break;
            // Any kind other than 0 or 1 lands here and orders events by ascending timestamp.
            default:
                RRWebEvent cin1 = (RRWebEvent) o1;
                RRWebEvent cin2 = (RRWebEvent) o2;
                result = compareValues(cin1.getTimestamp(),cin2.getTimestamp());
                break;
        }
        return result;
    }
}

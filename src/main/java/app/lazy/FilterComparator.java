package app.lazy;

import java.util.Comparator;

import kotlin.reflect.KParameter;

import app.util.MiscHelpers;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;

/**
 * Comparator whose ordering depends on kind: parameter names, selected flag, or field c.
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
                // Names may be null, so they go through the null-aware compare.
                result = MiscHelpers.compareNullable(key1,key2);
                break;
            case 1:
                FilterData fd1 = (FilterData) o1;
                FilterData fd2 = (FilterData) o2;
                boolean bool1 = fd1.getSelected();
                boolean bool2 = fd2.getSelected();
                // Negated flags, so selected filters sort before unselected ones.
                result = MiscHelpers.compareNullable(!bool1,!bool2);
                break;
            default:
                io.sentry.rrweb.b_2 cin1 = (io.sentry.rrweb.b_2) o1;
                io.sentry.rrweb.b_2 cin2 = (io.sentry.rrweb.b_2) o2;
                result = MiscHelpers.compareNullable(cin1.c,cin2.c);
                break;
        }
        return result;
    }
}

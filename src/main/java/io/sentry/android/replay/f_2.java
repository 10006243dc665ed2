package io.sentry.android.replay;

import comparisons.ComparisonUtils;

import java.util.Comparator;

/** Orders entries by their {@code b} value. */
public final class f_2<T> implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be g_2 instances; anything else throws ClassCastException.
        return ComparisonUtils.compareValues(((g_2) o1).b, ((g_2) o2).b);
    }
}

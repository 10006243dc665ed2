/*
 * Keeps one FilterSource in a public final field and adds no behaviour.
 */
package app.holders.career;

import app.career.FilterSource;

public final class FilterSourceHolder {
    public final FilterSource component;

    public FilterSourceHolder(FilterSource filterSource) {
        this.component = filterSource;
    }
}

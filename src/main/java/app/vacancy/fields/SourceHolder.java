/*
 * Keeps a SearchFilterApi given at construction in a public final field.
 */
package app.vacancy.fields;

import app.career.SearchFilterApi;

public final class SourceHolder {
    public final SearchFilterApi source;

    public SourceHolder(SearchFilterApi source) {
        this.source = source;
    }
}

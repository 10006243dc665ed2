/*
 * Only keeps the injected API data source in a public final field named state.
 */
package app.search5;

import repository.ApiV4DataSource;

public final class SortStateHolder {
    public final ApiV4DataSource state;

    public SortStateHolder(ApiV4DataSource regionDataSource) {
        state = regionDataSource;
    }
}

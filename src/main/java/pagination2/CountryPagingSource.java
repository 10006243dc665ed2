/*
 * Paging source that loads countries matching one fixed query, fetching each page through the
 * router's countries repository.
 */
package pagination2;

import io.reactivex.Single;

import app.listing.PagedItems;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource;

public final class CountryPagingSource extends BaseRxPagingSource<DataDictionaryCountry> {
    public final ParentRouter router;
    public final String query;

    public CountryPagingSource(ParentRouter parentRouter, String query) {
        this.router = parentRouter;
        this.query = query;
    }

    @Override
    public final Single<PagedItems<DataDictionaryCountry>> loadPage(final int offset, final int limit) {
        // The repository takes limit before offset, so loadPage(20, 10) asks for 10 countries
        // starting at offset 20.
        return router.countriesRepository.loadCountries(limit, offset, query);
    }
}

/*
 * Holds the CountriesRepository that CountryPagingSource reads its pages from.
 */
package pagination2;

import rx.adapters.CountriesRepository;

public final class ParentRouter {
    public final CountriesRepository countriesRepository;

    public ParentRouter(CountriesRepository collaboratorsRepository) {
        this.countriesRepository = collaboratorsRepository;
    }
}

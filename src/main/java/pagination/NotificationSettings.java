/*
 * Declares one factory method per vacancy paging source type, each returning a concrete source
 * class. The interface only fixes the parameters each kind takes, and implementations decide how
 * each source is built.
 */
package pagination;

import java.util.List;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.FavoriteVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVelveRexPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByIdsPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesSubscriptionsPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource;

public interface NotificationSettings {
    /**
     * Takes a required int and a nullable Integer.
     */
    CompanyVacanciesPagingSource createCompanyVacanciesSource(int i11, Integer num);

    FavoriteVacanciesPagingSource createFavoritesSource();

    /**
     * Takes a search filter plus a string, unlike createSearchVacanciesSource, which takes the
     * filter alone.
     */
    SearchVelveRexPagingSource createSearchSimilarSource(SearchFilter searchFilter, String str);

    SearchVacanciesPagingSource createSearchVacanciesSource(SearchFilter searchFilter);

    /**
     * All three parameters are reference types, so any of them can be null.
     */
    VacancyRecommendationsPagingSource createRecommendationsSource(Integer num, Integer num2, String str);

    VacanciesByResumeStatisticFilterPagingSource createResumeStatisticSource(int i);

    /**
     * The list holds Integer values. The signature leaves its ordering and duplicates to the
     * implementation.
     */
    VacanciesByIdsPagingSource createVacanciesByIdsSource(List<Integer> list);

    VacanciesSubscriptionsPagingSource createSubscriptionsSource(int i11);
}

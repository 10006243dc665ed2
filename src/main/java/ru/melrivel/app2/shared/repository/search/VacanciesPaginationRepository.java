/*
 * Acts as a factory of paging sources for vacancy lists. Each method returns its own PagingSource
 * type, bound to its input: a company id, a search filter, a list of ids, a resume id or a
 * subscription id. The favorites source needs no input.
 */
package ru.melrivel.app2.shared.repository.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.FavoriteVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVacanciesPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByIdsPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource;
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesSubscriptionsPagingSource;

public interface VacanciesPaginationRepository {

    @NotNull
    CompanyVacanciesPagingSource getCompanyVacanciesPagination(int companyId);

    @NotNull
    FavoriteVacanciesPagingSource getFavoriteVacanciesPagination();

    @NotNull
    SearchVacanciesPagingSource searchVacancies(@NotNull SearchFilter searchFilter);

    /**
     * The ids list is marked non-null. The signature does not rule out an empty list.
     */
    @NotNull
    VacanciesByIdsPagingSource getVacanciesByIds(@NotNull List<Integer> ids);

    @NotNull
    VacanciesByResumeStatisticFilterPagingSource getVacanciesByResumeStatisticFilter(int resumeId);

    /**
     * Returns VacanciesSubscriptionsPagingSource, not the similarly named
     * VacancySubscriptionsPagingSource that SubscriptionRepository hands out, so keep the two
     * apart.
     */
    @NotNull
    VacanciesSubscriptionsPagingSource getSubscriptionVacanciesPagination(int subscriptionId);
}

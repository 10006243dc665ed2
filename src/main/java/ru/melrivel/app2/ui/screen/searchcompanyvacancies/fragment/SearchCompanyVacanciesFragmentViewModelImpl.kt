package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import app.network.api.VacancySearchApi
import org.koin.core.component.inject
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModelImpl

/**
 * Vacancies of one company, in one region when [regionIdArg] is given, as a snippet list; the
 * favourite flags of the loaded vacancies go to the favourite cache.
 */
class SearchCompanyVacanciesFragmentViewModelImpl(
    companyId: Int,
    regionIdArg: Int?,
    messageResolver: VacancySearchApi
) : BaseSnippetListFragmentViewModelImpl(), SearchCompanyVacanciesFragmentViewModel {

    private val favoriteStorage: VacancyFavoriteCache by inject()

    /**
     * A paging source cannot be reused once invalidated, so each call makes a new one.
     */
    override val pagingSourceFactory: () -> CompanyVacanciesPagingSource =
        { CompanyVacanciesPagingSource(messageResolver, companyId, regionIdArg, favoriteStorage) }
}

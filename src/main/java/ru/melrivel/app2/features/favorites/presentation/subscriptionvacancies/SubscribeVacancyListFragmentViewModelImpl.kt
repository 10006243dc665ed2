/*
 * Supplies a paged list of vacancies for one search id and passes clicks to the injected
 * interactor. Creating the view model logs one page-show analytics event.
 */
package ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies

import androidx.paging.PagingSource
import ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies.SubscribeVacancyListFragmentViewModel
import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModelImpl
import app.subscription.SubscriptionView
import vacancies.VacancySource

/**
 * [BaseSnippetListFragmentViewModelImpl] для загрузки и отображения списка вакансий подписки.
 * Результаты отображаются только для поиска, searchId которого передан в конструктор.
 */
internal class SubscribeVacancyListFragmentViewModelImpl constructor(
    searchId: Int,
    vacancySource: VacancySource,
    private val interactor: SubscriptionView
) :
    BaseSnippetListFragmentViewModelImpl(), SubscribeVacancyListFragmentViewModel {

    /**
     * The lambda builds a new PagingSource on every call, as Paging needs a fresh source after
     * each invalidation. Each source uses the searchId captured at construction.
     */
    override val pagingSourceFactory: () -> PagingSource<Int, DataVacancy> = { vacancySource.getPagingSource(searchId) }

    init {
        // This runs in init, so it is logged once per view model instance, not each time the
        // screen is shown again.
        analyticsTracker.logEvent(
            "FAVORITE-SUBS-VACANCIES",
            "FAVORITE-SUBS-VACANCIES_SHOW_PAGE"
        )
    }

    override fun onVacancyClick(showVacancyData: ShowVacancyData) {
        // The second argument is always passed as null.
        interactor.showMessage(showVacancyData, null)
    }

    override fun onBackClick() {
        interactor.showError()
    }
}

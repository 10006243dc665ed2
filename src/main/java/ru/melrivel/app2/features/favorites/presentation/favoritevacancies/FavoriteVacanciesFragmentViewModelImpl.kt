/*
 * Backs the favorite-vacancies list by supplying paging sources and watching the favorites change
 * stream. While resumed, a change sends a navigation event at once. While paused, a change is only
 * remembered in shouldRefresh and handled at the next resume. Lifecycle callbacks swap the two
 * observers, and onCleared detaches both.
 */
package ru.melrivel.app2.features.favorites.presentation.favoritevacancies

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagingSource
import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModelImpl
import app.search4.SearchContract
import ru.melrivel.app2.features.search.utils.SearchIdGenerator
import app.subscription.SubscriptionView
import favorites.FavoriteVacanciesRepository as FavoriteVacanciesDataSource
import favorites.FavoriteVacanciesRepository as FavoriteVacanciesPagingDependencies
import vacancy.VacancyChange

class FavoriteVacanciesFragmentViewModelImpl(
    pagingDependencies: FavoriteVacanciesPagingDependencies,
    dataSource: FavoriteVacanciesDataSource,
    searchIdGenerator: SearchIdGenerator,
    private val router: SubscriptionView
) : BaseSnippetListFragmentViewModelImpl(), SearchContract {
    var shouldRefresh = false

    /**
     * Generated once per view model, so getSearchId and every onFilterChanged call share the same
     * id.
     */
    private val searchId = searchIdGenerator.generate()

    override fun getSearchId(): String = searchId

    private val navigationEvents = SingleLiveEvent<Unit>()

    override fun getNavigationEvents(): SingleLiveEvent<Unit> = navigationEvents

    override val pagingSourceFactory: () -> PagingSource<Int, DataVacancy> =
        { pagingDependencies.createPagingSource() }

    private val subscriptionSource: LiveData<VacancyChange> = dataSource.observeChanges()

    // Only one of these observers stays attached: the first while resumed, the second while paused.
    private var attaching = false
    /**
     * Fires on any delivered change, null included, unless the change arrives while attaching is
     * true.
     */
    private val favoritesObserver = Observer<VacancyChange?> { _ -> if (!attaching) navigationEvents.value = Unit }
    /**
     * Skips null values and only records that a refresh is owed at the next onResume.
     */
    private val listObserver = Observer<VacancyChange?> { if (it != null && !attaching) shouldRefresh = true }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // The flag is cleared first, so changes seen while paused lead to a single navigation
        // event and a single empty modifications push.
        if (shouldRefresh) {
            shouldRefresh = false
            navigationEvents.value = Unit
            modifications.accept(emptyList())
        }
        // Both observers are removed before re-adding, so neither is registered twice or alongside
        // the other.
        subscriptionSource.removeObserver(listObserver)
        subscriptionSource.removeObserver(favoritesObserver)
        // LiveData may deliver its stored value synchronously inside observeForever; the flag
        // makes both observers ignore that replay.
        attaching = true
        subscriptionSource.observeForever(favoritesObserver)
        attaching = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        subscriptionSource.removeObserver(favoritesObserver)
        subscriptionSource.removeObserver(listObserver)
        attaching = true
        subscriptionSource.observeForever(listObserver)
        attaching = false
    }

    override fun onFilterChanged(data: ShowVacancyData) {
        router.showMessage(data, searchId)
    }

    fun trackShowPage() {
        analyticsTracker.logEvent("FAVORITE-VACANCIES", "FAVORITE-VACANCIES_SHOW_PAGE")
    }

    /**
     * Observers added with observeForever are not bound to a lifecycle, so they must be removed
     * here or they outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptionSource.removeObserver(favoritesObserver)
        subscriptionSource.removeObserver(listObserver)
    }

    override fun onSearchClick() {
        router.close()
    }
}

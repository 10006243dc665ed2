/*
 * Loads favorite vacancies page by page for a snippet list and reloads them when favorites changed
 * while the screen was away. While paused, a forever observer on the favorite change stream sets a
 * flag. On resume, a set flag invalidates the current data source and the observer is removed, so
 * changes made while the list is visible do not trigger a reload.
 */
package ru.melrivel.app2.ui.screen.favoritevacancies.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.search.domain.usecase.search.GenerateSearchIdUseCase
import ru.melrivel.app2.shared.usecase.favorite.GetFavoriteVacanciesUseCase
import ru.melrivel.app2.shared.usecase.favorite.SubscribeVacanciesFavoriteChangeUseCase
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModelImpl

class FavoriteVacanciesFragmentViewModelImpl(
    private val getFavoriteVacanciesUseCase: GetFavoriteVacanciesUseCase,
    subscribeFavoriteCacheChange: SubscribeVacanciesFavoriteChangeUseCase,
    generateSearchId: GenerateSearchIdUseCase
) : BaseSnippetListFragmentViewModelImpl(),
    FavoriteVacanciesFragmentViewModel {

    override val searchId: String = generateSearchId()

    private var hasFavoriteCacheChanges = false
    private var paginationDataSource: PaginationDataSource? = null
    private val favoriteCacheChangeListener = subscribeFavoriteCacheChange()
    private val favoriteChangeObserver = Observer<Unit> {
        if (it != null) {
            hasFavoriteCacheChanges = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the forever observer here stops the change stream from keeping a reference to
        // this view model after it is cleared.
        favoriteCacheChangeListener.removeObserver(favoriteChangeObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (hasFavoriteCacheChanges) {
            hasFavoriteCacheChanges = false

            paginationDataSource?.invalidate()
        }
        favoriteCacheChangeListener.removeObserver(favoriteChangeObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Removing first means the observer is attached only once, even if pause fires repeatedly.
        favoriteCacheChangeListener.removeObserver(favoriteChangeObserver)
        favoriteCacheChangeListener.observeForever(favoriteChangeObserver)
    }

    override fun createDataSource(): VacancyDataSource {
        val dataSource = PaginationDataSource()
        // Kept so onResume can invalidate the source currently in use.
        paginationDataSource = dataSource
        return dataSource
    }

    private inner class PaginationDataSource : VacancyDataSource() {
        override fun loadVacancies(
            limit: Int,
            offset: Int,
            onLoad: (List<DataVacancy>) -> Unit
        ) {
            // The use case takes offset before limit. A failed load is logged and reported as an
            // empty page, so onLoad is still called.
            compositeDisposable += getFavoriteVacanciesUseCase(offset, limit)
                .subscribeBy(
                    onError = { error ->
                        error.printStackTrace()
                        onLoad(emptyList())
                    },
                    onSuccess = onLoad
                )
        }
    }
}

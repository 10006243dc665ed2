/*
 * Holds the favorite-button state for one vacancy. The cached favorite flag arrives through the
 * mediator's source, and user toggles go through the favorite scenario while isLoading is raised.
 * Both paths copy the shared state field and then push it to liveState, so each emission carries
 * both current flags. Users who are not authorized are sent to the auth screen and no request is
 * made.
 */
package ru.melrivel.app2.shared.favorite.presentation.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.rxkotlin.subscribeBy
import router.AuthRouter
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SubscribeVacancyFavoriteCacheByIdUseCase
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import ru.melrivel.app2.shared.favorite.domain.SetVacancyFavoriteScenario
import schedulers.AppSchedulers
import authcheck.AuthChecker
import state.FavoriteState
import viewmodel.FavoriteButtonViewModel

internal class FavoriteButtonViewModelImpl(
    private val vacancyId: Int,
    cacheUseCase: SubscribeVacancyFavoriteCacheByIdUseCase,
    private val favoriteUseCase: SetVacancyFavoriteScenario,
    private val authSession: AuthChecker,
    private val authRouter: AuthRouter
) : CompositeDisposableViewModel(), FavoriteButtonViewModel {

    /**
     * Every update copies this field and then assigns it to liveState; updating only one of them
     * would let a later copy drop a flag.
     */
    private var state = FavoriteState(isFavorite = false, isLoading = false)
    private val liveState: MediatorLiveData<FavoriteState> = MediatorLiveData()

    override fun getState(): LiveData<FavoriteState> = liveState

    init {
        // Seeds observers with both flags false before the cache emits.
        liveState.value = state
        liveState.addSource(cacheUseCase(vacancyId)) {
            // The cache can emit while a request is in flight; copying only isFavorite keeps
            // isLoading as it is.
            state = state.copy(isFavorite = it)
            liveState.value = state
        }
    }

    override fun setFavorite(
        searchId: String?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        analyticsSetFavoriteEventName: String?,
        analyticsScreenId: String?,
        isFavorite: Boolean
    ) {
        if (!authSession.isAuthorized()) {
            authRouter.openAuth()
            return
        }

        // The favorite flag itself is not set here; it changes only when the cache source emits.
        state = state.copy(isLoading = true)
        liveState.value = state
        favoriteUseCase(
            vacancyId = vacancyId,
            favorite = isFavorite,
            eventName = analyticsSetFavoriteEventName,
            source = analyticsScreenId,
            searchId = searchId,
            where = recommendationId,
            params = additionalParams
        )
            .map { true }
            .observeOn(AppSchedulers.ui())
            .subscribeBy(
                onError = {
                    state = state.copy(isLoading = false)
                    liveState.value = state
                },
                onSuccess = {
                    state = state.copy(isLoading = false)
                    liveState.value = state
                }
            )
            .let { disposables.add(it) }
    }
}

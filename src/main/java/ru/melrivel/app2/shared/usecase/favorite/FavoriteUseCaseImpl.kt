/*
 * Adds favorite-vacancy handling on top of the favorites and vacancy repositories. Fetching
 * combines the favorites page with the list of already shown vacancy ids and flags each shown
 * vacancy before returning it. Sending an action forwards a one-vacancy request and logs an
 * analytics event only after an add succeeds. Both chains subscribe on the io scheduler supplied
 * by SchedulersUseCase, so the repository calls start off the caller's thread.
 */
package ru.melrivel.app2.shared.usecase.favorite

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.repository.favorite.FavoriteRepository
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCase

class FavoriteUseCaseImpl(
    private val repository: FavoriteRepository,
    private val vacancyRepository: VacancyRepository,
    private val abTestAnalyticsManager: ABTestAnalyticsManager,
    private val schedulers: SchedulersUseCase
) : FavoriteUseCase {

    private val TAG = FavoriteUseCaseImpl::class.java.simpleName

    /**
     * The zip waits for both sources, so an error from either repository fails the whole Single,
     * and no partial page is returned.
     */
    override fun getFavoriteVacancies(offset: Int, limit: Int): Single<ApiV4FavoriteVacanciesResponse> {
        return repository.getFavoriteVacancies(offset, limit)
            .zipWith(vacancyRepository.getShowedVacancyes())
            .subscribeOn(schedulers.io())
            .map {
                val response = it.first
                val showedVacancyes = it.second

                // Mark vacancies the user has already seen
                if (showedVacancyes.isNotEmpty()) {
                    response.vacancies?.forEach {
                        // Each vacancy gets true or false here, so for shown ids [5, 9] a vacancy
                        // with id 9 becomes true and one with id 7 becomes false.
                        it.isWasShowed = showedVacancyes.contains(it.id)
                    }
                }

                response
            }
    }

    override fun sendVacancyFavoriteAction(
        vacancy: Int,
        action: ApiV4FavoriteActionType,
        analyticEvent: String
    ): Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>> {
        return repository.sendVacancyFavoriteAction(
            ApiV4FavoriteActionRequest(
                action.actionType,
                listOf(vacancy)
            )
        ).subscribeOn(schedulers.io())
            .doOnSuccess {
                // Logging runs in doOnSuccess, so a failed request logs nothing, and remove
                // actions are never logged.
                if (action == ApiV4FavoriteActionType.ADD_TO_FAVORITE) {
                    abTestAnalyticsManager.logEvent(
                        TAG, analyticEvent,
                        mutableMapOf<String, Int>().apply {
                            // Ids of zero or below are left out, so vacancy 0 logs the event with
                            // an empty parameter map.
                            if (vacancy > 0) {
                                put("vacancy_id", vacancy)
                            }
                        }
                    )
                }
            }
    }
}

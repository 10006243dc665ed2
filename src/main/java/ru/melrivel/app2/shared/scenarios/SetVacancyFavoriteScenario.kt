/*
 * Sends an add or remove favorite action for a vacancy and emits the server's Boolean result. Once
 * the call finishes, the result is moved to the main thread, where processResponse or processError
 * gets the vacancy id with the cache and change-notification use cases. The doOn operators only
 * add side effects, so a failure still reaches the subscriber after processError has run.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SetVacancyFavoriteCacheUseCase
import ru.melrivel.app2.shared.usecase.favorite.SendVacancyFavoriteActionUseCase
import ru.melrivel.app2.shared.usecase.favorite.SetVacanciesFavoriteChangedUseCase

class SetVacancyFavoriteScenario(
    private val sendVacancyFavoriteActionUseCase: SendVacancyFavoriteActionUseCase,
    private val setVacancyFavoriteCacheUseCase: SetVacancyFavoriteCacheUseCase,
    private val setVacanciesFavoriteChangedUseCase: SetVacanciesFavoriteChangedUseCase
) {
    operator fun invoke(
        vacancyId: Int,
        isFavorite: Boolean,
        tag: String? = null,
        source: String? = null
    ): Single<Boolean> = sendVacancyFavoriteActionUseCase(
        vacancyId = vacancyId,
        action = when (isFavorite) {
            // true maps to an add action and false to a remove action, so one flag covers both
            // directions.
            true -> ApiV4FavoriteActionType.ADD_TO_FAVORITE
            false -> ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
        },
        tag = tag,
        source = source,
    )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            it.processResponse(
                vacancyId = vacancyId,
                setVacancyFavoriteCache = setVacancyFavoriteCacheUseCase,
                setVacanciesFavoriteChanged = setVacanciesFavoriteChangedUseCase
            )
        }.doOnError {
            // The requested state is passed as the expected outcome, so the error path knows which
            // action failed.
            it.processError(
                favoriteRequestSuccessExpected = isFavorite,
                vacancyId = vacancyId,
                setVacancyFavoriteCache = setVacancyFavoriteCacheUseCase,
                setVacanciesFavoriteChanged = setVacanciesFavoriteChangedUseCase
            )
        }
}

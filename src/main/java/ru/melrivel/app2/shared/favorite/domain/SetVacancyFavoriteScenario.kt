/*
 * Sends an add or remove favourite request for one vacancy and turns the response into a
 * Single<Boolean> of the resulting state. After a successful response, an add that has a source is
 * tracked in analytics. The map step then reads this vacancy's entry to decide the result or
 * throw. Results are stored in both caches on the main thread. On any error, the provider cache is
 * set to the opposite of the requested value.
 */
package ru.melrivel.app2.shared.favorite.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType.ADD_TO_FAVORITE
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.extension.ApiV4Exception
import ru.melrivel.app2.components.network.extension.isFavoriteAction
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

class SetVacancyFavoriteScenario(
    private val dependencies: SendVacancyFavoriteActionUseCase,
    private val favoriteUseCaseProvider: FavoriteVacancyUseCaseProvider,
    private val favoriteCacheHolder: FavoriteCacheHolder
) {
    operator fun invoke(
        vacancyId: Int,
        favorite: Boolean,
        source: String?,
        eventName: String?,
        searchId: String?,
        where: String?,
        params: ParamsBundle?
    ): Single<Boolean> {
        // The requested flag picks the action type, and every later branch checks this type.
        val type = if (favorite) ADD_TO_FAVORITE else REMOVE_FROM_FAVORITE
        val request = ApiV4FavoriteActionRequest(
            type.actionType,
            listOf(vacancyId)
        )
        return dependencies.api.sendVacancyFavoriteAction(request)
            .doOnSuccess {
                // This runs before map, so these events are sent even when the map step later
                // throws.
                if (source != null && ADD_TO_FAVORITE == type) {
                    val eventParams = mutableMapOf<String, Any>().apply {
                        // An id of zero or below is left out of the map, so id 0 gives no
                        // "vacancy_id" key.
                        vacancyId.takeIf { it > 0 }?.let { put("vacancy_id", it) }
                        searchId?.let { put("search_id", it) }
                        where?.let { put("recommendation_id", it) }
                        params?.let { put("additionally", it.params) }
                    }
                    dependencies.analytics.apply {
                        trackEvent(
                            eventName ?: dependencies.defaultEventName,
                            source,
                            eventParams
                        )
                        sendEvent(FavoriteAnalyticsEvent(vacancyId))
                    }
                }
            }
            .map {
                val responseData = it.response as ApiV4FavoriteActionResponse
                // If the response has no entry for this id, success is false and errors is null,
                // so the last branch returns the state without an error.
                val responseVacancy = responseData.vacancies?.find { it.id == vacancyId }
                val success = (responseVacancy?.isSucceed == true)
                val errors = responseVacancy?.errors
                if (success) {
                    if (type == ADD_TO_FAVORITE) {
                        // The value is pushed to dalmeNix's subject only on a successful add.
                        dependencies.dalmeNix.run {
                            subject.onNext(value)
                        }
                    }
                    type.isFavoriteAction()
                } else if (errors?.isNotEmpty() == true) {
                    // Вакансия уже в нужном состоянии — ошибкой не считается
                    if (type == ADD_TO_FAVORITE && hasErrorCode("FAVOURITE_VACANCY_EXISTS", errors) ||
                        type == REMOVE_FROM_FAVORITE &&
                        hasErrorCode("FAVOURITE_VACANCY_NOT_EXISTS", errors)
                    ) {
                        type.isFavoriteAction()
                    } else {
                        // Any other error code fails the Single, so the doOnError step below
                        // resets the cache.
                        throw ApiV4Exception(errors)
                    }
                } else {
                    type.isFavoriteAction()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Both caches receive the mapped state, not the raw request flag.
                favoriteUseCaseProvider.cache(vacancyId, it)
                favoriteCacheHolder.storage(vacancyId, it)
            }
            .doOnError {
                // При ошибке возвращаем прежнее состояние
                favoriteUseCaseProvider.cache(vacancyId, !favorite)
            }
    }
}

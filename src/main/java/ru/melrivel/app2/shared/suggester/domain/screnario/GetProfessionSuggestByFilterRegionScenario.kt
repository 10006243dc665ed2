/*
 * Chains two use cases so profession suggestions follow the user's current city filter. It reads
 * the region from the filter, then requests suggestions for that region.
 */
package ru.melrivel.app2.shared.suggester.domain.screnario

import io.reactivex.Single

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.domain.usecase.GetProfessionSuggestUseCase
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase

/**
 * Сценарий получения подсказок профессий с учётом региона
 *
 * Алгоритм на подсказку: получаем регион -> запрашиваем подсказки профессий.
 */
class GetProfessionSuggestByFilterRegionScenario(
    private val getCityFilterUseCase: GetCityFilterUseCase,
    private val getProfessionSuggestUseCase: GetProfessionSuggestUseCase
) {

    operator fun invoke(
        query: String?,
        limit: Int
    ): Single<List<DataProfessionSuggest>> {
        // fromCallable delays reading the city filter until someone subscribes, and an exception
        // thrown there reaches the subscriber as an error.
        return Single.fromCallable { getCityFilterUseCase.invoke() }
            .map { it.regionId }
            .flatMap {
                // The query may be null and is passed on unchanged, together with the region id
                // and the limit.
                getProfessionSuggestUseCase.invoke(query, it, limit)
            }
    }
}

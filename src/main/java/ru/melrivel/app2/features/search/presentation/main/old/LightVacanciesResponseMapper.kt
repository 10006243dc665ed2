/*
 * Unwraps the base response envelope and passes only the inner search response down the Rx chain,
 * so its output type matches what LightVacancyListMapper and LightVacanciesCountConsumer take.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse

internal object LightVacanciesResponseMapper : Function<ApiV4BaseResponse<ApiV4SearchVacancyResponse>, ApiV4SearchVacancyResponse> {
    override fun apply(it: ApiV4BaseResponse<ApiV4SearchVacancyResponse>): ApiV4SearchVacancyResponse {
        return it.response
    }
}

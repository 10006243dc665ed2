/*
 * Unwraps the countries payload from a v5 BaseResponse, giving the input type
 * DictionaryCountriesMapper accepts.
 */
package ru.melrivel.app2.shared.repository.dictionary

import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesResponse

object CountriesResponseExtractor {
    operator fun invoke(response: BaseResponse<ApiV5CountriesResponse>): ApiV5CountriesResponse {
        return response.response
    }
}

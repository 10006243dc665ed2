/*
 * A stateless RxJava Function that turns a suggest reply into the suggestion model, so it can be
 * passed straight to a stream's map.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.search.SearchSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestResponse
import ru.melrivel.app2.shared.mapper.search.toDataModel

/**
 * Maps a search-suggest response to the suggestion model.
 */
object SearchSuggestFunction : Function<BaseResponse<ApiV5SearchSuggestResponse>, SearchSuggestResponse> {

    /**
     * Unwraps the envelope's response field and hands it to the shared toDataModel mapper.
     */
    override fun apply(t: BaseResponse<ApiV5SearchSuggestResponse>): SearchSuggestResponse =
        t.response.toDataModel()
}

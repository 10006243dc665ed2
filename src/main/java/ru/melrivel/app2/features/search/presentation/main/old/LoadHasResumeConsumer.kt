/*
 * Sets the shared content's hasResume flag from the user returned in the response envelope.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.model.v4.user.ApiV4User
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class LoadHasResumeConsumer(private val content: SearchContent<DataFilter>) :
    Consumer<ApiV4BaseResponse<ApiV4User>> {
    override fun accept(response: ApiV4BaseResponse<ApiV4User>) {
        // A null hasResume counts as false, so the content field always gets a definite Boolean.
        content.hasResume = response.response.hasResume ?: false
    }
}

/*
 * Loads stories by wrapping the request in a v4 base request envelope for the cloud service. It
 * then unwraps the reply's response field, so callers see only the stories payload.
 */
package ru.melrivel.app2.shared.repository.stories

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4StoriesRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StoriesResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class StoriesRepositoryImpl(
    private val serviceV4: ApiV4CloudService
) : StoriesRepository {
    override fun getStories(request: ApiV4StoriesRequest): Single<ApiV4StoriesResponse> {
        return serviceV4.getStories(ApiV4BaseRequest(request)).map { it.response }
    }
}

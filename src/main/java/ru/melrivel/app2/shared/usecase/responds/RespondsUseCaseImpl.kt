/*
 * Implements RespondsUseCase by forwarding type, limit and offset to the responds repository and
 * returning its raw v3 response.
 */
package ru.melrivel.app2.shared.usecase.responds

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond
import ru.melrivel.app2.shared.repository.responds.RespondsRepository

class RespondsUseCaseImpl(private val repository: RespondsRepository) : RespondsUseCase {

    /**
     * subscribeOn(Schedulers.io()) makes the repository call run on the IO scheduler whichever
     * thread subscribes.
     */
    override fun getResponds(
        type: Int?,
        limit: Int?,
        offset: Int?
    ): Single<ApiV3BaseResponse<List<ApiV3Respond>>> =
            repository.getResponds(type, limit, offset).subscribeOn(Schedulers.io())
}

/*
 * Wraps a payload in an ApiV4BaseRequest and passes it to a caller-supplied call on the cloud
 * service. The Single variant also unwraps the result from the returned ApiV4BaseResponse.
 */
package ru.melrivel.app2.components.network.service

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

internal inline fun <T> ApiV4CloudService.request(
    data: T,
    block: ApiV4CloudService.(request: ApiV4BaseRequest<T>) -> Completable,
): Completable {
    return block.invoke(this, ApiV4BaseRequest(data))
}

internal inline fun <T, R> ApiV4CloudService.requestSingle(
    data: T,
    block: ApiV4CloudService.(request: ApiV4BaseRequest<T>) -> Single<ApiV4BaseResponse<R>>,
): Single<R> {
    // Callers receive only the response field, not the wrapper around it.
    return block.invoke(
        this,
        ApiV4BaseRequest(data)
    ).map { it.response }
}

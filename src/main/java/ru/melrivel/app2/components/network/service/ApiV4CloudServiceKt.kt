package ru.melrivel.app2.components.network.service

import app.network.api.ApiV4Service
import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

/**
 * Wraps the payload in ApiV4BaseRequest and hands it to the block, which picks the actual service
 * call.
 */
inline fun <reified T: Any> ApiV4Service.requestWithBlock(
    request: T,
    crossinline block: (ApiV4Service, ApiV4BaseRequest<T>) -> Completable): Completable {
    return block.invoke(this, ApiV4BaseRequest(request))
}

/**
 * Same wrapping as requestWithBlock, but the block's Single result is passed through unchanged by
 * the identity map.
 */
inline fun <reified T: Any?> ApiV4Service.request(
    request: T,
    crossinline block: (ApiV4Service, ApiV4BaseRequest<T>) -> Single<T>): Single<T> {
    return block.invoke(this, ApiV4BaseRequest(request))
        .map { it }
}

/**
 * Wraps the payload in ApiV4BaseRequest, hands it to the block, which picks the actual service
 * call, and unwraps the payload of the ApiV4BaseResponse it returns.
 */
fun <T : Any, R> ApiV4Service.requestAsSingle(
    request: T,
    block: ApiV4Service.(ApiV4BaseRequest<T>) -> Single<ApiV4BaseResponse<R>>
): Single<R> {
    return block.invoke(this, ApiV4BaseRequest(request))
        .map { it.response }
}

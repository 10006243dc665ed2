/*
 * Contract for submitting rating parameters as string pairs, answering with a wrapped string map.
 */
package ru.melrivel.app2.shared.usecase.rateus

import io.reactivex.Single

import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse

interface RateUsUseCase {

    fun sendRating(params: Map<String, String>): Single<ApiV3BaseResponse<Map<String, String>>>
}

/*
 * Passes the rating map straight to RateUsRepository and returns its Single unchanged, so request
 * building and errors come from the repository.
 */
package ru.melrivel.app2.shared.usecase.rateus

import io.reactivex.Single

import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.shared.repository.rateus.RateUsRepository

class RateUsUseCaseImpl(private val repository: RateUsRepository) : RateUsUseCase {

    override fun sendRating(
        params: Map<String, String>
    ): Single<ApiV3BaseResponse<Map<String, String>>> =
        repository.sendRating(params)
}

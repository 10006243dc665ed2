/*
 * Declares sending a user rating, given as a key-value map.
 */
package ru.melrivel.app2.shared.repository.rateus

import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse

interface RateUsRepository {
    fun sendRating(params: Map<String, String>): Single<ApiV3BaseResponse<Map<String, String>>>
}

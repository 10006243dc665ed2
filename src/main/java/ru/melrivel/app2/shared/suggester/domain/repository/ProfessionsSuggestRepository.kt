/*
 * A one-method contract for profession suggestions: a single request model goes in, and a Single
 * carrying the response comes out.
 */
package ru.melrivel.app2.shared.suggester.domain.repository

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionResponse

interface ProfessionsSuggestRepository {

    fun getProfessionsSuggest(request: ApiV4ProfessionRequest): Single<ApiV4ProfessionResponse>
}

/*
 * Pulls the professions of a single work area out of the popular-profession response, taking the
 * first work area whose id matches. If workAreas is null, no area matches, or the matching area's
 * professions are null, the result is an empty list, so the next mapper never receives null.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.model.v4.response.ApiV4PopularProfessionResponse
import ru.melrivel.app2.components.network.model.v4.response.ApiV4Professions

internal object PopularProfessionsResponseMapper :
    Function<ApiV4BaseResponse<ApiV4PopularProfessionResponse>, List<ApiV4Professions>> {
    override fun apply(it: ApiV4BaseResponse<ApiV4PopularProfessionResponse>): List<ApiV4Professions> {
        // Only the professions of the work area with id 4533 are taken
        return it.response.workAreas?.find { workArea -> workArea.id == 4533 }?.professions ?: emptyList()
    }
}

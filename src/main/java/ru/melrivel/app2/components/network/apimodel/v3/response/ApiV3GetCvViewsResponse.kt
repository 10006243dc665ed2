/*
 * Carries the list of CV views returned in data.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import ru.melrivel.app2.components.network.apimodel.v3.cv.views.ApiV3CvView

data class ApiV3GetCvViewsResponse(
    val data: List<ApiV3CvView>
)

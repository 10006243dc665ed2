/*
 * Wraps a list of CV view records returned under the data key.
 */
package ru.melrivel.app2.components.network.model.v3.response

import ru.melrivel.app2.components.network.model.v3.cv.views.ApiV3CvView

data class ApiV3GetCvViewsResponse(
    val data: List<ApiV3CvView>
)

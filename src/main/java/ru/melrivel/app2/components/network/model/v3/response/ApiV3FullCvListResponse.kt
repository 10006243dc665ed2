/*
 * Wraps a mutable list of DataFullCv records in one response object.
 */
package ru.melrivel.app2.components.network.model.v3.response

import ru.melrivel.app2.components.models.cv.DataFullCv

data class ApiV3FullCvListResponse(
    val list: MutableList<DataFullCv>
)

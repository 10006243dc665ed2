/*
 * Turns the v3 resume list response into DataShortCvInfo items, one per entry in cvs.
 */
package ru.melrivel.app2.shared.mapper.cv.info

import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvInfo
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse

/**
 * Returns a mutable copy typed as a read-only List, and an empty cvs gives an empty list.
 */
fun ApiV3CvsListResponse.toDataModel(): List<DataShortCvInfo> = this.cvs.map {
    it.toDataModel()
}.toMutableList()

/**
 * Missing new-response and new-view counts become 0, and the nested short resume goes through its
 * own converter.
 */
fun ApiV3CvInfo.toDataModel() = DataShortCvInfo(
    id = id,
    isDraft = this.isDraft,
    newResponses = newResponses ?: 0,
    newViews = this.newViews ?: 0,
    response = this.response,
    cvShort = cvShort.toDataModel(),
    vacancies = this.vacancies,
    views = this.views
)

/*
 * Converts a v3 resume view record into DataCvView, mapping each offer branch with the branch
 * converter.
 */
package ru.melrivel.app2.shared.mapper.cv.views

import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.components.network.apimodel.v3.cv.views.ApiV3CvView

fun ApiV3CvView.toDataModel() = DataCvView(
    time = this.time,
    name = this.name,
    id = this.id,
    offerBranchList = this.offerBranchList.map { it.toDataModel() },
    date = this.date
)

/*
 * Holds one CV view entry: its id, name, date and time strings, and its list of offer branches.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv.views

import ru.melrivel.app2.components.network.model.v3.cv.views.ApiV3OfferBranch

data class ApiV3CvView(
    val time: String,
    val name: String,
    val id: Int,
    val offerBranchList: List<ApiV3OfferBranch>,
    val date: String
)

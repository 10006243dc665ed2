/*
 * Pairs an Int id with a name; ApiV3CvView holds a list of these in offerBranchList.
 */
package ru.melrivel.app2.components.network.model.v3.cv.views

data class ApiV3OfferBranch(
    val id: Int,
    val name: String
)

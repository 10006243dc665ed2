package ru.melrivel.app2.components.network.model.v3.cv.views

/**
 * Просмотр резюме в api v3
 */
data class ApiV3CvView(
    val time: String,
    val name: String,
    val id: Int,
    val offerBranchList: List<ApiV3OfferBranch>,
    val url: String,
    val date: String
)

/*
 * Every field is non-null, including the list of DataCvOfferBranch entries.
 */
package ru.melrivel.app2.components.models.cv.views

data class DataCvView(
    val time: String,
    val name: String,
    val id: Int,
    val offerBranchList: List<DataCvOfferBranch>,
    val date: String
)

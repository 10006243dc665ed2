/*
 * Pairs an optional DataShortCv with counters; only newResponses and newViews are non-null.
 */
package ru.melrivel.app2.components.models.cv.info

data class DataShortCvInfo(
    var id: Int? = null,
    val isDraft: Boolean?,
    val newResponses: Int,
    val newViews: Int,
    val response: Int?,
    val cvShort: DataShortCv?,
    val vacancies: Int?,
    val views: Int?
)

/*
 * One saved vacancy with its added date, optional comment and resume-sent flag.
 */
package ru.melrivel.app2.components.network.model.v3.response

import androidx.annotation.Keep

@Keep
data class ApiV3FavoriteVacancy(
    val id: Int,
    val addedDate: ApiV3Date,
    val comment: String?,
    val isResumeSent: Boolean,
    val vacancy: ApiV3Vacancy
)

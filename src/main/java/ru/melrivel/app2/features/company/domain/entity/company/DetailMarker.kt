/*
 * Parcelable marker detail: a required marker id plus four optional text fields for display.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailMarker(
    val name: String?,
    val description: String?,
    val detailedDescription: String?,
    val text: String?,
    val markerId: Int,
) : Parcelable

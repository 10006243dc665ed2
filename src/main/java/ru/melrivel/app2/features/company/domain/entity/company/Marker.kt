/*
 * Parcelable pairing of an integer id with an optional string value.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Marker(
    val id: Int,
    val value: String?
) : Parcelable

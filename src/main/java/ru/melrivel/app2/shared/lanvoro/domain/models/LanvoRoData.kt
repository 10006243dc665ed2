/*
 * Parcelable snapshot of resume display details, where every value except the id may be null.
 */
package ru.melrivel.app2.shared.lanvoro.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanvoRoData(
    val id: Int,
    val photo: String?,
    val position: String?,
    val salary: Int?,
    val firstName: String?,
    val surname: String?,
    val salarySign: String?,
) : Parcelable

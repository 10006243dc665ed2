package ru.melrivel.app2.components.models.experience

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A work-experience range (e.g. "less than a year") by id and display name.
 */
@Parcelize
data class DataExperience(
    val id: Int,
    val name: String
) : Parcelable

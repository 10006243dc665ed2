package ru.melrivel.app2.components.models.city

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A city (region) by id and name, as shown on vacancies and resumes.
 */
@Parcelize
data class DataCity(
    val id: Int,
    val name: String?
) : Parcelable

/*
 * Parcelable CV education entry: only id must be passed, and every other field defaults to null.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all six constructor properties, including _delete, into the parcel.
 */
@Parcelize
data class DataCvEducation(

    var id: Long?,

    var levelId: Int? = null,

    var instituteName: String? = null,

    var specialityName: String? = null,

    var yearTo: Int? = null,

    var _delete: Int? = null

) : Parcelable

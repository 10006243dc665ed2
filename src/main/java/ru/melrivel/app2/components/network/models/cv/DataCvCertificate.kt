/*
 * Parcelable CV certificate model whose mutable fields can be filled in after construction.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class DataCvCertificate(

    var id: Long?,

    var name: String? = null,

    var file: String? = null,

    var endYear: Int? = null
) : Parcelable

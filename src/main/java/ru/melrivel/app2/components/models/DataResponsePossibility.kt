package ru.melrivel.app2.components.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import ru.melrivel.app2.components.network.model.v3.response.ApiV3ResponsePossibility

/**
 * Parcelable, so it can be passed in a Bundle or Intent; the three flags say which response kinds
 * are allowed.
 */
@Parcelize
data class DataResponsePossibility(
    val call: Boolean,
    val express: Boolean,
    val resume: Boolean
) : Parcelable

/**
 * Copies the three flags one to one.
 */
fun ApiV3ResponsePossibility.toDataModel(): DataResponsePossibility {
    return DataResponsePossibility(
        call = call,
        express = express,
        resume = resume
    )
}

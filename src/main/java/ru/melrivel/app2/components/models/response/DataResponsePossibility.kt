/*
 * Parcels three response options, call, express and resume, as ints of 1 or 0 in that fixed order.
 */
package ru.melrivel.app2.components.models.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint()
data class DataResponsePossibility(
    val call: Boolean,
    val express: Boolean,
    val resume: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataResponsePossibility> = ResponsePossibilityCreator()
    }

    class ResponsePossibilityCreator : Parcelable.Creator<DataResponsePossibility> {
        override fun createFromParcel(source: Parcel): DataResponsePossibility {
            // Any nonzero int counts as true, so a flag written as 1 reads back true. Swapping the
            // read order would silently swap flags: call=true with express=false would come back
            // as call=false with express=true.
            val call = source.readInt() != 0
            val express = source.readInt() != 0
            val resume = source.readInt() != 0
            return DataResponsePossibility(call, express, resume)
        }
        override fun newArray(size: Int): Array<DataResponsePossibility?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (call) 1 else 0)
        dest.writeInt(if (express) 1 else 0)
        dest.writeInt(if (resume) 1 else 0)
    }
}

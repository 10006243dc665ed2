/*
 * Wraps an AutoresponseSourceType so it can travel in a Parcel as the constant's name.
 */
package ru.melrivel.app2.components.models.autoresponse

import android.os.Parcel
import android.os.Parcelable

data class AutoresponseSource(
    val type: AutoresponseSourceType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<AutoresponseSource> {

        /**
         * A null string throws NullPointerException at !!, and a name that no constant has makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): AutoresponseSource =
            AutoresponseSource(AutoresponseSourceType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<AutoresponseSource?> = arrayOfNulls(size)
    }
}

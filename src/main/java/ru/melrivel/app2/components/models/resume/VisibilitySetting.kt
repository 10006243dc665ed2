/*
 * Three visibility levels, made Parcelable by writing the constant's name as a string and
 * restoring it with valueOf through the CREATOR field that Android looks up.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

enum class VisibilitySetting : Parcelable {
    ALL,
    REGISTERED,
    RESPONDED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class VisibilitySettingCreator : Parcelable.Creator<VisibilitySetting> {
        override fun createFromParcel(`in`: Parcel): VisibilitySetting {
            // Throws if the string is null or names no current constant.
            return valueOf(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<VisibilitySetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisibilitySetting> =
            VisibilitySettingCreator()
    }
}

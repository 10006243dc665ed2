/*
 * Makes the EMAIL or PHONE login kind Parcelable by writing the constant's name as a string and
 * reading it back through valueOf.
 */
package ru.melrivel.app2.components.models.login

import android.os.Parcel
import android.os.Parcelable

enum class TypeLogin : Parcelable {
    EMAIL,
    PHONE;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class TypeLoginCreator : Parcelable.Creator<TypeLogin> {
        override fun createFromParcel(`in`: Parcel): TypeLogin {
            // A null string throws at !!, and a name matching no constant makes valueOf throw
            // IllegalArgumentException.
            return valueOf(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<TypeLogin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeLogin> = TypeLoginCreator()
    }
}

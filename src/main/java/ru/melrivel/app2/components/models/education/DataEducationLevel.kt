/*
 * Carries an education level's id and name through a Parcel. DataEducation also writes these two
 * fields inline and reads them back through this CREATOR, so the layout is shared between both
 * classes.
 */
package ru.melrivel.app2.components.models.education

import android.os.Parcel
import android.os.Parcelable

data class DataEducationLevel(
    val id: Int,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is an int followed by a string, and DataEducation's reader expects exactly these
     * two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataEducationLevel?> =
            object : Parcelable.Creator<DataEducationLevel?> {
                override fun createFromParcel(source: Parcel): DataEducationLevel {
                    val id = source.readInt()
                    // The !! throws if a null was written here; the name property is non-null, so
                    // writeToParcel always writes a string.
                    val name = source.readString()!!
                    return DataEducationLevel(
                        id,
                        name,
                    )
                }

                override fun newArray(size: Int): Array<DataEducationLevel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

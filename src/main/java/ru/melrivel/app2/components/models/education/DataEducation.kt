/*
 * Carries an education entry, including its optional nested level, through a Parcel. id and
 * finishedAt each get an int presence marker, and the strings are written directly. The level is
 * written in place by calling its own writeToParcel after a marker, with no class name stored.
 * createFromParcel therefore rebuilds it by calling DataEducationLevel.CREATOR directly at the
 * same point in the sequence. The read order must match the write order field by field.
 */
package ru.melrivel.app2.components.models.education

import android.os.Parcel
import android.os.Parcelable

data class DataEducation(
    val id: Int?,
    val name: String,
    val speciality: String?,
    val finishedAt: Int?,
    val level: DataEducationLevel?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // speciality may be null, but name is read back with !!, so the non-null name relies on
        // this write.
        dest.writeString(name)
        dest.writeString(speciality)
        if (finishedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(finishedAt)
        }
        // Because the level's fields are written inline, the reader must read exactly an int and a
        // string here when the marker is 1.
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            level.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataEducation> =
            object : Parcelable.Creator<DataEducation> {
                override fun createFromParcel(source: Parcel): DataEducation {
                    val id = if (source.readInt() == 0) null else source.readInt()
                    val name = source.readString()!!
                    val speciality = source.readString()
                    val finishedAt = if (source.readInt() == 0) null else source.readInt()
                    // A 0 marker skips the nested read and leaves level null; otherwise
                    // DataEducationLevel's reader consumes its id and name from the current
                    // position.
                    val level =
                        if (source.readInt() == 0) null else DataEducationLevel.CREATOR.createFromParcel(
                            source,
                        )
                    return DataEducation(
                        id,
                        name,
                        speciality,
                        finishedAt,
                        level,
                    )
                }

                override fun newArray(size: Int): Array<DataEducation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

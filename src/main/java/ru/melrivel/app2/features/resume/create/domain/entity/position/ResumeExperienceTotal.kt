/*
 * Pairs a work-experience option with a mutable selection flag and makes the pair parcelable. The
 * writer and CREATOR share one field order, experience first and flag second.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.position

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.experience.DataExperience

data class ResumeExperienceTotal(
    val experience: DataExperience,
    var selected: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(experience, flags)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<ResumeExperienceTotal> {
        override fun createFromParcel(parcel: Parcel): ResumeExperienceTotal {
            return ResumeExperienceTotal(
                parcel.readParcelable(ResumeExperienceTotal::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResumeExperienceTotal?> {
            return arrayOfNulls(size)
        }
    }
}

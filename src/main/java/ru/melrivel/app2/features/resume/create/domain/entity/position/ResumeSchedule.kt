/*
 * Pairs an operating schedule with an immutable selection flag and makes the pair parcelable.
 * writeToParcel and CREATOR share the order schedule first, flag second, so a change to one must
 * be mirrored in the other.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.position

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule

data class ResumeSchedule(
    val schedule: DataOperatingSchedule,
    val selected:Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(schedule, flags)
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<ResumeSchedule> {
        override fun createFromParcel(parcel: Parcel): ResumeSchedule {
            // Reading mirrors the writer: the schedule comes first, and !! fails on null. The int
            // flag follows, and any nonzero value means selected.
            return ResumeSchedule(
                parcel.readParcelable(ResumeSchedule::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResumeSchedule?> {
            return arrayOfNulls(size)
        }
    }
}

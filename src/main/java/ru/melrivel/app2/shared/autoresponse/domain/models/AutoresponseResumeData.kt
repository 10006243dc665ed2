/*
 * Holds a resume id, its moderator status and whether autoresponse is on, packed into an Android
 * Parcel. Each nullable value is written as a presence flag, 0 for null and 1 for present,
 * followed by the value only when present. CREATOR reads the fields in exactly the order
 * writeToParcel writes them.
 */
package ru.melrivel.app2.shared.autoresponse.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.profile.DataModeratorStatus

data class AutoresponseResumeData(
    val resumeId: Int,
    val moderatorStatus: DataModeratorStatus?,
    val isAutoresponseEnabled: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoresponseResumeData> {
            override fun createFromParcel(parcel: Parcel) = AutoresponseResumeData(
                resumeId = parcel.readInt(),
                moderatorStatus =
                if (parcel.readInt() == 0) null
                else DataModeratorStatus.valueOf(parcel.readString()!!),
                isAutoresponseEnabled =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AutoresponseResumeData?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resumeId)
        if (moderatorStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(moderatorStatus.name)
        }
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, which is
        // why the reader checks the flag before reading a second int.
        isAutoresponseEnabled.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0
}

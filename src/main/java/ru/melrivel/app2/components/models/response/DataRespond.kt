/*
 * Holds one response record, with its optional vacancy and resume, and carries it through Android
 * Parcels. writeToParcel and the nested creator must handle the same fields in the same order,
 * because a Parcel has no field names. Nullable nested objects are preceded by an int flag,
 * booleans travel as 0 or 1, and the status travels as its enum name. Only isWasShowed can change
 * after construction.
 */
package ru.melrivel.app2.components.models.response

import android.os.Parcel
import android.os.Parcelable

import ru.melrivel.app2.components.models.resume.Resume

data class DataRespond(
    val responseId: Int,
    val vacancy: DataResponseVacancy?,
    val hasNew: Boolean,
    val createdAt: String?,
    val respondStatus: Status,
    val isAutoresponse: Boolean,
    val resume: Resume?,
    var isWasShowed: Boolean,
    val lastModifiedDate: String?
) : Parcelable {
    enum class Status {
        NoViewed, Viewed, Invited, Rejected, Archived, Deleted, Hidden
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(responseId)
        // Writes 0 when absent, otherwise 1 followed by the vacancy's own fields; the reader
        // checks this flag before calling the vacancy creator.
        if (vacancy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vacancy.writeToParcel(out, flags)
        }
        out.writeInt(if (hasNew) 1 else 0)
        out.writeString(createdAt)
        // Stored by name, so reading needs a non-null string matching a Status constant, or
        // valueOf throws.
        out.writeString(respondStatus.name)
        out.writeInt(if (isAutoresponse) 1 else 0)
        if (resume == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resume.writeToParcel(out, flags)
        }
        out.writeInt(if (isWasShowed) 1 else 0)
        out.writeString(lastModifiedDate)
    }

    class DataRespondCreator : Parcelable.Creator<DataRespond> {
        override fun createFromParcel(`in`: Parcel): DataRespond {
            // Kotlin evaluates named arguments in the order written, which here matches the write
            // order; reordering them would misalign every later read.
            return DataRespond(
                responseId = `in`.readInt(),
                vacancy = if (`in`.readInt() == 0) null else DataResponseVacancy.CREATOR.createFromParcel(
                    `in`
                ),
                hasNew = `in`.readInt() != 0,
                createdAt = `in`.readString(),
                respondStatus = Status.valueOf(`in`.readString()!!),
                isAutoresponse = `in`.readInt() != 0,
                resume = if (`in`.readInt() != 0) Resume.CREATOR.createFromParcel(`in`) else null,
                isWasShowed = `in`.readInt() != 0,
                lastModifiedDate = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<DataRespond?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataRespond> = DataRespondCreator()
    }
}

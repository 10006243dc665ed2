/*
 * Bundles a resume with its view, vacancy and feedback counters and optional autoresponse
 * settings, and flattens them into a Parcel. Each nullable field is preceded by an int marker, 0
 * for null and 1 for present. The reader consumes fields in exactly the order writeToParcel emits
 * them, so adding or reordering a field means changing both methods together.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo

data class ResumeInfo(
    val id: Int,
    val resume: Resume?,
    val isDraft: Boolean?,
    val countViews: Int,
    val countViewsNew: Int,
    val countVacancies: Int,
    val countVacanciesNew: Int,
    val countFeedbacks: Int,
    val countFeedbacksNew: Int,
    val autoresponseInfo: AutoresponseInfo?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResumeInfo> {
        override fun createFromParcel(parcel: Parcel): ResumeInfo {
            return ResumeInfo(
                id = parcel.readInt(),
                resume = if (parcel.readInt() == 0) {
                    null
                } else {
                    Resume.CREATOR.createFromParcel(parcel)
                },
                isDraft = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                countViews = parcel.readInt(),
                countViewsNew = parcel.readInt(),
                countVacancies = parcel.readInt(),
                countVacanciesNew = parcel.readInt(),
                countFeedbacks = parcel.readInt(),
                countFeedbacksNew = parcel.readInt(),
                autoresponseInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    AutoresponseInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ResumeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        if (resume == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resume.writeToParcel(out, flags)
        }

        if (isDraft == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDraft) 1 else 0)
        }
        out.writeInt(countViews)
        out.writeInt(countViewsNew)
        out.writeInt(countVacancies)
        out.writeInt(countVacanciesNew)
        out.writeInt(countFeedbacks)
        out.writeInt(countFeedbacksNew)

        // The nested AutoresponseInfo is written by its own writeToParcel, so its layout is
        // whatever that method writes and its CREATOR reads back.
        if (autoresponseInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            autoresponseInfo.writeToParcel(out, flags)
        }
    }
}

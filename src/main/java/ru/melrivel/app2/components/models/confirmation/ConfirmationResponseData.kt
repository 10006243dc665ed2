/*
 * Carries a confirmation response between Android components by turning its three fields into a
 * flat sequence of ints in a Parcel and back. writeToParcel writes needConfirm first, then each
 * nullable Int as a presence marker followed by its value. The CREATOR reads that same sequence
 * and then passes the values to the constructor in the constructor's own parameter order. Any
 * change to the field order must be made in both the writer and the reader, or every later read
 * will be misaligned.
 */
package ru.melrivel.app2.components.models.confirmation

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationResponseData(
    val pauseUntilNextAttempt: Int?,
    val resumeContactId: Int?,
    val needConfirm: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // needConfirm is written first as 1 or 0 because createFromParcel reads it first; on read,
        // any nonzero int becomes true.
        dest.writeInt(if (needConfirm) 1 else 0)
        when (pauseUntilNextAttempt) {
            // A 0 marker means null and nothing follows it; a 1 marker means the next int is the
            // value, so a pause of 30 is written as 1 then 30.
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(pauseUntilNextAttempt)
            }
        }
        when (resumeContactId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(resumeContactId)
            }
        }
    }

    // needConfirm comes first here, unlike in the constructor
    override fun hashCode(): Int {
        // Null fields add 0, so when both Ints are null the result is needConfirm.hashCode() times
        // 961.
        var result = needConfirm.hashCode()
        result = result * 31 + (pauseUntilNextAttempt?.hashCode() ?: 0)
        result = result * 31 + (resumeContactId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfirmationResponseData(needConfirm=$needConfirm, pauseUntilNextAttempt=$pauseUntilNextAttempt, resumeContactId=$resumeContactId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationResponseData?> =
            object : Parcelable.Creator<ConfirmationResponseData?> {
                override fun createFromParcel(source: Parcel): ConfirmationResponseData {
                    val needConfirm = source.readInt() != 0
                    // The marker is read before the value, so a null field uses one int of the
                    // parcel and a present field uses two.
                    val pauseUntilNextAttempt = if (source.readInt() == 0) null else source.readInt()
                    val resumeContactId = if (source.readInt() == 0) null else source.readInt()
                    // The values were read in parcel order and are passed back here in constructor
                    // order.
                    return ConfirmationResponseData(
                        pauseUntilNextAttempt,
                        resumeContactId,
                        needConfirm,
                    )
                }

                override fun newArray(size: Int): Array<ConfirmationResponseData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

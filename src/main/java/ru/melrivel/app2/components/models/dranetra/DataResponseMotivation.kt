/*
 * Carries a vacancy id, region id, resume id and optional title between Android components by
 * flattening them into a Parcel. writeToParcel writes the three ints and then the string, and
 * MotivationCreator reads them back in that same order, so both sides must change together.
 */
package ru.melrivel.app2.components.models.dranetra

import android.os.Parcel
import android.os.Parcelable

data class DataResponseMotivation(
    val vacancyId: Int,
    val regionId: Int,
    val resumeId: Int,
    val title: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataResponseMotivation> = MotivationCreator()
    }

    class MotivationCreator : Parcelable.Creator<DataResponseMotivation> {
        /**
         * Reads positionally: the constructor argument order mirrors the write order in
         * writeToParcel, so the three ints land in vacancyId, regionId and resumeId only while
         * both sides keep that order.
         */
        override fun createFromParcel(source: Parcel): DataResponseMotivation {
            return DataResponseMotivation(
                source.readInt(), source.readInt(), source.readInt(), source.readString()
            )
        }

        override fun newArray(size: Int): Array<DataResponseMotivation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vacancyId)
        dest.writeInt(regionId)
        dest.writeInt(resumeId)
        dest.writeString(title)
    }
}

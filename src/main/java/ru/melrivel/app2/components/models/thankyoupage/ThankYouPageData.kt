/*
 * Holds four optional string identifiers passed as a Parcelable. Every field defaults to null, so
 * any subset of them can be supplied.
 */
package ru.melrivel.app2.components.models.thankyoupage

import android.os.Parcel
import android.os.Parcelable

data class ThankYouPageData(
    val personId: String? = null,
    val resumeId: String? = null,
    val vacancyId: String? = null,
    val button: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nullable strings are written as they are; the creator reads them back in this same order, so
     * reordering either side would shift values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(personId)
        out.writeString(resumeId)
        out.writeString(vacancyId)
        out.writeString(button)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouPageData> = ThankYouPageDataCreator()
    }

    class ThankYouPageDataCreator : Parcelable.Creator<ThankYouPageData> {
        override fun createFromParcel(parcel: Parcel) = ThankYouPageData(
            personId = parcel.readString(),
            resumeId = parcel.readString(),
            vacancyId = parcel.readString(),
            button = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ThankYouPageData>(size)
    }
}

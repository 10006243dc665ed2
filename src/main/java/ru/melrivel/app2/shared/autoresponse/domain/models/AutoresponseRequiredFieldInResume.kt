/*
 * Describes a resume field that must be filled before an autoresponse can be created, plus an
 * optional user-facing message, and acts both as an AutoresponseError and as a Parcelable. The
 * field's own parcel data is written first and the message second, and CREATOR reads them back in
 * that order.
 */
package ru.melrivel.app2.shared.autoresponse.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.autoresponse5.AutoresponseError

data class AutoresponseRequiredFieldInResume(
    val field: AutoresponseFieldInResume,
    val userMessage: String?
) : Parcelable, AutoresponseError {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoresponseRequiredFieldInResume> {
            override fun createFromParcel(parcel: Parcel) =
                AutoresponseRequiredFieldInResume(
                    field = AutoresponseFieldInResume.CREATOR.createFromParcel(parcel),
                    userMessage = parcel.readString()
                )

            override fun newArray(size: Int): Array<AutoresponseRequiredFieldInResume?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field's data must come first because createFromParcel hands the same parcel to
        // AutoresponseFieldInResume.CREATOR before it reads the message.
        field.writeToParcel(out, flags)
        out.writeString(userMessage)
    }

    override fun describeContents() = 0
}

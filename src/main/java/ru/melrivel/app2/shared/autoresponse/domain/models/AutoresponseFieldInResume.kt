/*
 * Lists resume fields and makes the enum Parcelable by hand: writeToParcel stores only the
 * constant's name, and CREATOR rebuilds the constant with valueOf. The name is therefore the whole
 * parcel format. The companion also builds a name-to-constant map and a set holding the four
 * IS_HIDDEN_ constants.
 */
package ru.melrivel.app2.shared.autoresponse.domain.models

import android.os.Parcel
import android.os.Parcelable

enum class AutoresponseFieldInResume: Parcelable {
    EMAIL,
    PHONE,
    POSITION,
    SALARY_FROM,
    SCHEDULES,
    EDUCATIONS,
    EDUCATION_LEVEL,
    EXPERIENCES,
    EXPERIENCES_TOTAL,
    REGION,
    LANGUAGES,
    CITIZENSHIP,
    DRIVER_LICENSE_CLASSES,
    ADDITIONAL_INFORMATION,
    CERTIFICATES,
    PORTFOLIO,
    SKILLS,
    IS_HIDDEN_BIRTHDATE,
    IS_HIDDEN_PERSONAL,
    IS_HIDDEN_PROFESSIONAL,
    IS_HIDDEN_SURNAME,
    FULL_NAME,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        val fieldsByName = values().associateBy { it.name }

        /**
         * Gives null for a null or unmatched name instead of throwing as valueOf does.
         */
        fun getByName(name: String?) = fieldsByName[name]

        val hiddenFields: Set<AutoresponseFieldInResume> = hashSetOf(
            IS_HIDDEN_BIRTHDATE,
            IS_HIDDEN_PERSONAL,
            IS_HIDDEN_PROFESSIONAL,
            IS_HIDDEN_SURNAME
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AutoresponseFieldInResume> =
            object : Parcelable.Creator<AutoresponseFieldInResume> {

                // valueOf throws if the stored name matches no constant, so renaming a constant
                // breaks reading any parcel that still holds the old name.
                override fun createFromParcel(parcel: Parcel) =
                    valueOf(parcel.readString())

                override fun newArray(size: Int) =
                    arrayOfNulls<AutoresponseFieldInResume>(size)
            }
    }
}

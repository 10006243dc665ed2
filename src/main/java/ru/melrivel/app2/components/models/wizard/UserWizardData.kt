package ru.melrivel.app2.components.models.wizard

import android.os.Parcel
import android.os.Parcelable

/**
 * Данные пользователя для мастера.
 *
 * @property phone Номер телефона.
 * @property name Имя пользователя.
 * @property email Адрес электронной почты.
 * @property vacancyId Идентификатор вакансии.
 */
data class UserWizardData(
    val phone: String?,
    val name: String?,
    val email: String?,
    val vacancyId: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserWizardData> {

            override fun createFromParcel(parcel: Parcel): UserWizardData {
                return UserWizardData(
                    phone = parcel.readString(),
                    name = parcel.readString(),
                    email = parcel.readString(),
                    // A zero marker means the id was not written
                    vacancyId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserWizardData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back identically: phone,
     * name, email, then the vacancy id block.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(name)
        out.writeString(email)
        // A nullable Int is stored as a presence flag, 0 for null and 1 followed by the value, so
        // an id of 0 still round-trips.
        if (vacancyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vacancyId)
        }
    }
}

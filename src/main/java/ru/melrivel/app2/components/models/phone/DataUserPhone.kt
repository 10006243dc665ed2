/*
 * Describes a user's phone number, extension and confirmation state, all nullable, and serializes
 * them into an Android Parcel. The companion object itself is the CREATOR, so its reads must
 * mirror writeToParcel: two strings, then a presence flag and, when present, the boolean as an
 * int.
 */
package ru.melrivel.app2.components.models.phone

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель телефона пользователя
 * @property phoneNumber Номер телефона пользователя
 * @property extension Добавочный номер
 * @property isConfirmed Признак подтверждения номера телефона
 */
data class DataUserPhone(
    val phoneNumber: String?,
    val extension: String?,
    val isConfirmed: Boolean?
) : Parcelable {

    /**
     * The no-argument constructor yields an instance with every field null.
     */
    constructor() : this(
        phoneNumber = null,
        extension = null,
        isConfirmed = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phoneNumber)
        writeString(extension)
        // Флаг наличия значения, затем само значение
        if (isConfirmed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isConfirmed) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataUserPhone> {
        override fun createFromParcel(parcel: Parcel): DataUserPhone = with(parcel) {
            // After the two strings, ints 1, 0 give isConfirmed false, ints 1, 1 give true, and a
            // single 0 gives null.
            DataUserPhone(
                phoneNumber = readString(),
                extension = readString(),
                isConfirmed = if (readInt() == 0) null else readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DataUserPhone?> = arrayOfNulls(size)
    }
}

package ru.melrivel.app2.components.models.phone

import android.os.Parcel
import android.os.Parcelable

/**
 * @property comment          Комментарий к номеру телефона
 * @property fullNumber       ПОлный номер с кодом страны
 * @property callTimeFrom     Время, с которого можно звонить
 * @property callTimeTo       Время, до которого можно звонить
 * @property callPeriod       Период ожидания звонков
 * @property callPeriodType   Время(типа час) периода ожидания звонков
 */
data class DataPhone(
    val comment: String?,
    val fullNumber: String?,
    val callTimeFrom: String?,
    val callTimeTo: String?,
    val callPeriod: String?,
    val callPeriodType: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * All six fields are written as nullable strings in a fixed order; createFromParcel reads them
     * back in exactly this order, so reordering or adding a field here needs the same change
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(fullNumber)
        parcel.writeString(callTimeFrom)
        parcel.writeString(callTimeTo)
        parcel.writeString(callPeriod)
        parcel.writeString(callPeriodType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DataPhone> = object : Parcelable.Creator<DataPhone> {
            // Reads the six strings in the order writeToParcel wrote them; readString returns null
            // where a null was written, matching the nullable properties.
            override fun createFromParcel(source: Parcel): DataPhone = DataPhone(
                comment = source.readString(),
                fullNumber = source.readString(),
                callTimeFrom = source.readString(),
                callTimeTo = source.readString(),
                callPeriod = source.readString(),
                callPeriodType = source.readString()
            )

            override fun newArray(size: Int): Array<DataPhone?> = arrayOfNulls(size)
        }
    }

    /**
     * Hand-written output in the same format as a data-class toString, listing every property in
     * declaration order.
     */
    override fun toString(): String = StringBuilder()
        .append("DataPhone(")
        .append("comment=").append(comment)
        .append(", fullNumber=").append(fullNumber)
        .append(", callTimeFrom=").append(callTimeFrom)
        .append(", callTimeTo=").append(callTimeTo)
        .append(", callPeriod=").append(callPeriod)
        .append(", callPeriodType=").append(callPeriodType)
        .append(")")
        .toString()
}

/*
 * Describes a saved search subscription: its id, name, mailing status, count of new vacancies and
 * search criteria. It parcels these one by one in a fixed order. The nullable Boolean and Long
 * fields carry a leading presence flag, so a reader must consume that flag before the value.
 */
package ru.melrivel.app2.components.models.subscription

import android.os.Parcel
import android.os.Parcelable

data class DataSubscription(
    val id: Long,           // id подписки
    val name: String?,      // название подписки
    var isMailSubscribe: Boolean?,   // статус подписки на рассылку (true - подписан, false - отписан)
    val newVacanciesCount: Long?,    // количество новых вакансий
    val criteria: DataSubscriptionFilter    //Параметры подписки
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Null becomes a single 0; true is written as 1, 1 and false as 1, 0.
        if (isMailSubscribe == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMailSubscribe!!) 1 else 0)
        }
        if (newVacanciesCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(newVacanciesCount)
        }
        criteria.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSubscription> {
        override fun createFromParcel(parcel: Parcel): DataSubscription {
            // Arguments are evaluated in order, which matches the write order; for the Boolean, a
            // second int of 0 gives false and any other value gives true.
            return DataSubscription(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                DataSubscriptionFilter.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DataSubscription?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a metro station that can be passed between Android components as a Parcelable.
 * Equality and hashing treat stations with the same id, a case-insensitively equal name and the
 * same color as one station, whatever their selection flag.
 */
package ru.melrivel.app2.components.models.subway

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

/**
 * @property isSelected Выбрана ли станция
 */
data class SubwayStation(
    val id: Int,
    val name: String,
    val color: String?,
    var isSelected: Boolean
) : Parcelable {
    /**
     * Проверяем на эквивалентность по id, name (без учёта регистра) и color
     * @param other станция для сравнения
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SubwayStation) {
            other.id == id &&
                other.name.lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault()) &&
                other.color == color
        } else {
            false
        }
    }

    /**
     * Built from the same three fields as equals, with the name lowercased, so stations that
     * compare equal also hash equally; a null color adds 0.
     */
    override fun hashCode(): Int {
        return id.hashCode() + name.lowercase(Locale.getDefault()).hashCode() + color.hashCode()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(color)
        // The boolean is written as an int, and createFromParcel reads the fields back in exactly
        // this order.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubwayStation> = SubwayStationCreator()
    }

    class SubwayStationCreator : Parcelable.Creator<SubwayStation> {
        override fun createFromParcel(parcel: Parcel) = SubwayStation(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            color = parcel.readString(),
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<SubwayStation>(size)
    }
}

/*
 * Wraps a single recommendation flag that Gson fills from the is_recommended JSON key and that can
 * also be passed through an Android Parcel as one int.
 */
package ru.melrivel.app2.components.models.professional.skills

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Данные по рекомендованным навыкам
 *
 * @property isRecommended Признак рекомендованности
 */
data class IsSkillRecommended(
    @SerializedName("is_recommended")
    private val isRecommended: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isRecommended) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IsSkillRecommended> {
        override fun createFromParcel(parcel: Parcel): IsSkillRecommended {
            return IsSkillRecommended(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<IsSkillRecommended?> {
            return arrayOfNulls(size)
        }
    }
}

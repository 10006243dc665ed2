/*
 * Holds a professional skill's numeric id and name and flattens them into an Android Parcel.
 * RecommendedProfessionalSkill and SkillsRecomendationResult embed it by calling its writeToParcel
 * and CREATOR directly.
 */
package ru.melrivel.app2.components.models.professional.skills

import android.os.Parcel
import android.os.Parcelable

/**
 * Описание рекомендации профессионального навыка
 *
 * @property id         Идентификатор
 * @property name       Наименование
 */
data class ProfessionalSkill(
    val id: Int,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order id then name must match createFromParcel, since a Parcel stores no field tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfessionalSkill> {
            override fun createFromParcel(parcel: Parcel) = ProfessionalSkill(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProfessionalSkill?> = arrayOfNulls(size)
        }
    }
}

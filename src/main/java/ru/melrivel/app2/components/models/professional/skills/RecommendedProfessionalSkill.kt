/*
 * Pairs a professional skill with a mutable hide flag so a recommendation can be shown or hidden,
 * and packs both into one Android Parcel.
 */
package ru.melrivel.app2.components.models.professional.skills

import android.os.Parcel
import android.os.Parcelable

/**
 * Рекомендованный навык с флагом скрыт / показан
 *
 * @property skill Навык
 * @property hide Флаг "скрыт"
 */
data class RecommendedProfessionalSkill(
    val skill: ProfessionalSkill,
    var hide: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The skill's fields are written inline with no marker, so the reader must consume the id
        // and name before the hide int.
        skill.writeToParcel(parcel, flags)
        parcel.writeInt(if (hide) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedProfessionalSkill> {
        override fun createFromParcel(parcel: Parcel) = RecommendedProfessionalSkill(
            ProfessionalSkill.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RecommendedProfessionalSkill?> = arrayOfNulls(size)
    }
}

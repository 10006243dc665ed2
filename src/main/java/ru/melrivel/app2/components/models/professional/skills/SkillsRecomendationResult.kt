/*
 * Bundles the recommended skills with the id of the request that produced them and serializes both
 * into an Android Parcel. The list is written as a count followed by each skill inline, then the
 * request id, and createFromParcel reads them back in that order.
 */
package ru.melrivel.app2.components.models.professional.skills

import android.os.Parcel
import android.os.Parcelable

/**
 * @property skills     Список рекомендаций
 * @property requestId  Идентификатор запроса
 */
data class SkillsRecomendationResult(
    val requestId: String?,
    val skills: ArrayList<ProfessionalSkill>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The hash combines the list hash with the request id hash, using 0 for a null id, over the
     * same two fields the generated equals compares.
     */
    override fun hashCode(): Int = skills.hashCode() * 31 + (requestId?.hashCode() ?: 0)

    override fun toString(): String = "SkillsRecomendationResult(skills=$skills, requestId=$requestId)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skills.size)
        skills.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestId)
    }

    companion object CREATOR : Parcelable.Creator<SkillsRecomendationResult> {
        override fun createFromParcel(parcel: Parcel): SkillsRecomendationResult {
            val itemsCount = parcel.readInt()
            val items = ArrayList<ProfessionalSkill>(itemsCount).apply {
                repeat(itemsCount) {
                    add(ProfessionalSkill.CREATOR.createFromParcel(parcel))
                }
            }
            val requestId = parcel.readString()
            return SkillsRecomendationResult(requestId, items)
        }

        override fun newArray(size: Int): Array<SkillsRecomendationResult?> = arrayOfNulls(size)
    }
}

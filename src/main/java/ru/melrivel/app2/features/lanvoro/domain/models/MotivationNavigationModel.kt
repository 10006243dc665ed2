/*
 * Bundles what a motivation block needs and carries it through a Parcel: the resume id, the raw
 * field name, the matching MotivationFieldRequired value, an optional resume summary and optional
 * recommended skills. The enum travels as its name and is restored with valueOf. The nested
 * LanvoRoData is written inline behind a presence flag rather than through writeParcelable.
 */
package ru.melrivel.app2.features.lanvoro.domain.models

import android.os.Parcel
import android.os.Parcelable

import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult

data class MotivationNavigationModel(
    val resumeId: Int,
    val name: String,
    val field: MotivationFieldRequired,
    val resumeData: LanvoRoData?,
    val recommendationSkills: SkillsRecomendationResult?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotivationNavigationModel> =
            object : Parcelable.Creator<MotivationNavigationModel> {
                override fun createFromParcel(parcel: Parcel): MotivationNavigationModel {
                    // Both name and the enum name are non-null asserted on read. An enum name that
                    // matches no constant makes valueOf throw IllegalArgumentException.
                    return MotivationNavigationModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        MotivationFieldRequired.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else LanvoRoData.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(MotivationNavigationModel::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<MotivationNavigationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resumeId)
        parcel.writeString(name)
        parcel.writeString(field.name)
        // 0 marks a null resumeData. 1 is followed by its fields, which the reader decodes
        // directly through LanvoRoData.CREATOR.
        parcel.run {
            if (resumeData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                resumeData.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable stores the class name with the object, or a null marker. readParcelable
        // resolves it with this class's class loader.
        parcel.writeParcelable(recommendationSkills, flags)
    }
}

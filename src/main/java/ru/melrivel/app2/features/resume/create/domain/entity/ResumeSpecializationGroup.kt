/*
 * Pairs a root specialization with its child specializations so the group can travel through an
 * Android Parcel. writeToParcel writes the root, then the child count, then each child in order,
 * and CREATOR.createFromParcel reads that same sequence back. The writer and the reader must
 * change together, or reading will misalign.
 */
package ru.melrivel.app2.features.resume.create.domain.entity

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.resume.ResumeSpecialization

data class ResumeSpecializationGroup(
    val root: ResumeSpecialization,
    val children: List<ResumeSpecialization>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(root, flags)
        // The count tells the reader how many child parcelables follow; an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(children.size)
        for (child in children) {
            dest.writeParcelable(child, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResumeSpecializationGroup> {
        override fun createFromParcel(parcel: Parcel): ResumeSpecializationGroup {
            // Each !! throws if the parcel holds null where a specialization is expected.
            return ResumeSpecializationGroup(parcel.readParcelable(ResumeSpecializationGroup::class.java.classLoader)!!,
                parcel.readInt().let { size ->
                    ArrayList<ResumeSpecialization>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable(ResumeSpecializationGroup::class.java.classLoader)!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ResumeSpecializationGroup?> {
            return arrayOfNulls(size)
        }
    }
}

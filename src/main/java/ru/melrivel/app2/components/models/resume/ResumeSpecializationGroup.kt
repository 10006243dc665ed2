/*
 * Holds one root ResumeSpecialization and its children as a Parcelable. writeToParcel writes the
 * root, then the child count, then each child. ResumeSpecializationCreator reads them back in
 * exactly that order, so the two methods must change together.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

/**
 * Группа специализаций с отдельным парентом
 */
data class ResumeSpecializationGroup(val root: ResumeSpecialization, val children: List<ResumeSpecialization>) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResumeSpecializationGroup> = ResumeSpecializationCreator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(root, flags)
        out.writeInt(children.size)
        children.forEach {
            out.writeParcelable(it, flags)
        }
    }

    class ResumeSpecializationCreator : Parcelable.Creator<ResumeSpecializationGroup> {
        override fun createFromParcel(parcel: Parcel): ResumeSpecializationGroup {
            // The !! throws if the root was written as null.
            val root = parcel.readParcelable<ResumeSpecialization>(ResumeSpecializationGroup::class.java.classLoader)!!
            // The count comes before the children so the list can be presized. A count of zero
            // gives an empty list.
            val count = parcel.readInt()
            val children = ArrayList<ResumeSpecialization?>(count)
            repeat(count) {
                children.add(parcel.readParcelable(ResumeSpecializationGroup::class.java.classLoader))
            }
            return ResumeSpecializationGroup(root, children as List<ResumeSpecialization>)
        }

        override fun newArray(size: Int): Array<ResumeSpecializationGroup?> {
            return arrayOfNulls(size)
        }
    }
}

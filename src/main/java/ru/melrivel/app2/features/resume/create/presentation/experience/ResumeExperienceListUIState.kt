/*
 * Saves a list of arbitrary Parcelable items as screen state. Each element is written with
 * writeParcelable, which also records its class, and is restored with this class's class loader.
 */
package ru.melrivel.app2.features.resume.create.presentation.experience

import android.os.Parcel
import android.os.Parcelable

data class ResumeExperienceListUIState(
    val items: ArrayList<Parcelable>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count must come first so that createFromParcel knows how many elements to read.
        writeInt(items.size)
        items.forEach {
            writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResumeExperienceListUIState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResumeExperienceListUIState {
            val size = parcel.readInt()
            // Elements are nullable because readParcelable can return null. The cast below only
            // drops that nullability and does not check the list.
            val items = ArrayList<Parcelable?>(size)
            repeat(size) {
                items.add(parcel.readParcelable(ResumeExperienceListUIState::class.java.classLoader))
            }
            return ResumeExperienceListUIState(
                items as ArrayList<Parcelable>
            )
        }

        override fun newArray(size: Int): Array<ResumeExperienceListUIState?> {
            return arrayOfNulls(size)
        }
    }
}

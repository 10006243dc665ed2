/*
 * Parcelable entries of the profile resume list: either an Item that wraps one ResumeInfo, or the
 * single Loading object. Each subtype has its own CREATOR. In each subtype, writeToParcel and
 * createFromParcel must handle the same values in the same order.
 */
package ru.melrivel.app2.features.profile.ui.state

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.resume.ResumeInfo

sealed class ProfileResumeItemType : Parcelable {

    data class Item(val resume: ResumeInfo) : ProfileResumeItemType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item {
                    // The !! throws if the parcel holds a null resume; writeToParcel writes Item's
                    // resume, which cannot be null.
                    return Item(resume = source.readParcelable<ResumeInfo>(Item::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls<Item?>(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(resume, flags)
        }
    }

    object Loading : ProfileResumeItemType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: Parcel): Loading {
                // Reads and discards the placeholder int from writeToParcel so the parcel position
                // stays aligned, then returns the same singleton.
                source.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls<Loading?>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

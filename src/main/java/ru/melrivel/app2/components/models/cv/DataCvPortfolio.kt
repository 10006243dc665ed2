/*
 * Holds one CV portfolio item that can be passed as a Parcelable. writeToParcel and
 * createFromParcel share one layout: id and type are each preceded by a presence flag, and comment
 * and file follow as strings.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvPortfolio(
    var id: Long?,
    var type: Int? = null,
    var comment: String? = null,
    var file: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DataCvPortfolio> {
        /**
         * The read order must match writeToParcel. A flag of 0 leaves id or type null without
         * consuming the value slot.
         */
        override fun createFromParcel(parcel: Parcel): DataCvPortfolio {
            return DataCvPortfolio(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                type = if (parcel.readInt() != 0) parcel.readInt() else null,
                comment = parcel.readString(),
                file = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataCvPortfolio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For id null, type 2, comment "a" and file null, the parcel receives int 0, ints 1 and 2,
     * then the strings "a" and null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        if (type != null) {
            dest.writeInt(1)
            dest.writeInt(type!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(comment)
        dest.writeString(file)
    }

}

/*
 * Holds one CV language entry that can be passed between Android components as a Parcelable. The
 * mark methods each reset all three nullable fields and _delete, so exactly one state is set at a
 * time. writeToParcel and createFromParcel share one layout, in which every nullable Int is
 * preceded by a presence flag.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

/**
 * isNative, offerLanguageId, offerLanguageLevelId and _delete are mutable so that the mark methods
 * can change an entry in place.
 */
data class DataCvLanguage(
    val id: Long = 0,
    var isNative: Int? = 0,
    var offerLanguageId: Int? = null,
    var offerLanguageLevelId: Int? = null,
    var _delete: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DataCvLanguage> {
        /**
         * Reads fields in the same order that writeToParcel writes them. For each nullable field a
         * flag of 0 means null and nothing more is read.
         */
        override fun createFromParcel(parcel: Parcel): DataCvLanguage {
            return DataCvLanguage(
                id = parcel.readLong(),
                isNative = if (parcel.readInt() != 0) parcel.readInt() else null,
                offerLanguageId = if (parcel.readInt() != 0) parcel.readInt() else null,
                offerLanguageLevelId = if (parcel.readInt() != 0) parcel.readInt() else null,
                _delete = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<DataCvLanguage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves only id and _delete = 1, which toApiV3CvLanguage passes on to the request.
     */
    fun markToDelete() {
        isNative = null
        offerLanguageId = null
        offerLanguageLevelId = null
        _delete = 1
    }

    /**
     * offerLanguageId is also cleared here, so after this call the entry holds only id and the
     * level.
     */
    fun setLevel(newLevel: Int) {
        isNative = null
        offerLanguageId = null
        offerLanguageLevelId = newLevel
        _delete = null
    }

    fun markAsNative() {
        isNative = 1
        offerLanguageId = null
        offerLanguageLevelId = null
        _delete = null
    }

    fun markAsForeign() {
        isNative = 0
        offerLanguageId = null
        offerLanguageLevelId = null
        _delete = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For id 5, isNative 1 and every other field null, the parcel receives long 5, then ints 1, 1,
     * 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)

        if (isNative != null) {
            dest.writeInt(1)
            dest.writeInt(isNative!!)
        } else {
            dest.writeInt(0)
        }

        if (offerLanguageId != null) {
            dest.writeInt(1)
            dest.writeInt(offerLanguageId!!)
        } else {
            dest.writeInt(0)
        }

        if (offerLanguageLevelId != null) {
            dest.writeInt(1)
            dest.writeInt(offerLanguageLevelId!!)
        } else {
            dest.writeInt(0)
        }

        if (_delete != null) {
            dest.writeInt(1)
            dest.writeInt(_delete!!)
        } else {
            dest.writeInt(0)
        }
    }

}

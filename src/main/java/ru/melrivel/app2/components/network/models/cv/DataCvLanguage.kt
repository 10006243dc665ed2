/*
 * Holds one CV language entry and is made Parcelable by kotlinx.parcelize; markToDelete turns an
 * entry into a delete request.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCvLanguage(
    val id: Long = 0,
    var isNative: Int? = 0,
    var offerLanguageId: Int? = null,
    var offerLanguageLevelId: Int? = null,
    var _delete: Int? = null
) : Parcelable {

    override fun toString() =
        "DataCvLanguage(" +
                "id=$id, " +
                "isNative=$isNative, " +
                "offerLanguageId=$offerLanguageId, " +
                "offerLanguageLevelId=$offerLanguageLevelId, " +
                "_delete=$_delete" +
                ")"

    /**
     * Keeps only id, nulls the other values and sets _delete to 1, so an entry with id 5 then
     * prints as id=5, isNative=null, offerLanguageId=null, offerLanguageLevelId=null, _delete=1.
     */
    fun markToDelete() {
        isNative = null
        offerLanguageId = null
        offerLanguageLevelId = null
        _delete = 1
    }
}

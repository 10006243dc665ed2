/*
 * Holds one CV portfolio item with a type code, a comment and a file string, parcelled through
 * kotlinx.parcelize and printed field by field by toString.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCvPortfolio(
    var id: Long?,
    var type: Int? = null,
    var comment: String? = null,
    var file: String? = null
) : Parcelable {

    override fun toString() =
        "DataCvPortfolio(" +
                "id=$id, " +
                "type=$type, " +
                "comment=$comment, " +
                "file=$file" +
                ")"
}

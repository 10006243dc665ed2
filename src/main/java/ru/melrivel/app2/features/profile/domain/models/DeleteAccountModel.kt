/*
 * Holds the account id and the user's comment for an account-deletion request as a Parcelable,
 * with equality and hashing based on both fields.
 */
package ru.melrivel.app2.features.profile.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("MagicNumber")
@Parcelize
data class DeleteAccountModel(val id: Long, val comment: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeleteAccountModel) return false

        if (id != other.id) return false

        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines both fields so that models differing only in comment usually hash differently,
        // which keeps hashing consistent with equals.
        result = result * 31 + comment.hashCode()
        return result
    }
}

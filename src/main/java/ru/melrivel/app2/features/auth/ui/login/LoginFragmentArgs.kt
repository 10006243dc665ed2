/*
 * Holds the login screen's navigation arguments and converts them to and from a Bundle whose keys
 * match the property names. toBundle writes every field. fromBundle reads them back and falls back
 * to the constructor defaults (null, or -1 for vacancyId) when a key is absent. Both directions
 * must use the same key strings, or a value is silently dropped.
 */
package ru.melrivel.app2.features.auth.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode

/**
 * vacancyId defaults to -1 here, and fromBundle uses the same -1 when the key is missing.
 */
data class LoginFragmentArgs(
    val searchId: String? = null,
    val dalbeNexCode: DataDalbeNexCode? = null,
    val vacancyId: Int = -1,
    val login: String? = null,
    val source: String? = null,
    val title: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null string is still stored under its key, so fromBundle sees the key and reads back
        // null.
        result.putString("searchId", this.searchId)
        // The type check picks putParcelable if DataDalbeNexCode is Parcelable, otherwise
        // putSerializable; if it is neither, the key is never written.
        if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            result.putParcelable(
                "dalbeNexCode",
                this.dalbeNexCode as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            result.putSerializable(
                "dalbeNexCode",
                this.dalbeNexCode as Serializable?
            )
        }
        result.putInt("vacancyId", this.vacancyId)
        result.putString("login", this.login)
        result.putString("source", this.source)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set before reading so that a Parcelable DataDalbeNexCode can be
            // unparcelled.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val searchId: String? = if (bundle.containsKey("searchId")) {
                bundle.getString("searchId")
            } else {
                null
            }
            // A missing key gives null. A key that is present fails with
            // UnsupportedOperationException if DataDalbeNexCode is neither Parcelable nor
            // Serializable.
            val dalbeNexCode: DataDalbeNexCode? = if (bundle.containsKey("dalbeNexCode")) {
                if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)
                ) {
                    bundle.get("dalbeNexCode") as DataDalbeNexCode?
                } else {
                    throw UnsupportedOperationException(
                        DataDalbeNexCode::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                null
            }
            // getInt would return 0 for a missing key, so the containsKey check is what keeps the
            // default at -1 instead of 0.
            val vacancyId: Int = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else {
                -1
            }
            // These three are read without containsKey because getString already gives null for a
            // missing key, which matches their defaults.
            return LoginFragmentArgs(
                searchId, dalbeNexCode, vacancyId,
                bundle.getString("login"), bundle.getString("source"), bundle.getString("title")
            )
        }
    }
}

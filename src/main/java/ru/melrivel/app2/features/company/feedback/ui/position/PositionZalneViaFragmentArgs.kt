/*
 * Converts an optional company and a required sourceScreen between this args object and a
 * navigation Bundle. The storage form for the company is chosen by a runtime check of the
 * CompanyIdName type, and fromBundle rejects any Bundle that lacks a non-null sourceScreen.
 */
package ru.melrivel.app2.features.company.feedback.ui.position

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.company.CompanyIdName
import java.io.Serializable

data class PositionZalneViaFragmentArgs(
    val company: CompanyIdName? = null,
    val sourceScreen: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If CompanyIdName is neither Parcelable nor Serializable, nothing is written under
        // "company", and fromBundle later restores null.
        if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
            result.putParcelable("company", this.company as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
            result.putSerializable("company", this.company as Serializable?)
        }
        result.putString("sourceScreen", this.sourceScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PositionZalneViaFragmentArgs {
            // The class loader lets a Parcelable company be rebuilt when the Bundle is unparceled.
            bundle.setClassLoader(PositionZalneViaFragmentArgs::class.java.classLoader)
            val _company: CompanyIdName?
            if (bundle.containsKey("company")) {
                if (
                    !Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CompanyIdName::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A value of another type stored under this key throws ClassCastException here.
                _company = bundle.get("company") as CompanyIdName?
            } else {
                _company = null
            }
            if (!bundle.containsKey("sourceScreen")) {
                throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
            }
            val _sourceScreen: String? = bundle.getString("sourceScreen")
            // Catches a key that is present but holds null, for example one stored by putString
            // with a null value.
            if (_sourceScreen == null) {
                throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
            }
            return PositionZalneViaFragmentArgs(
                _company,
                _sourceScreen
            )
        }
    }
}

/*
 * Converts the optional company argument of a navigation destination between a Bundle and a typed
 * object. toBundle writes it under the key "company", and fromBundle reads it back, giving null
 * when that key is absent.
 */
package ru.melrivel.app2.features.company.feedback.ui.suggester.company

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.company.CompanyIdName

data class FeedbackCompanySuggesterFragmentArgs(
    val company: CompanyIdName? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by whether CompanyIdName implements Parcelable or Serializable. If
        // it implements neither, nothing is written, and fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
            result.putParcelable("company", this.company)
        } else if (Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
            result.putSerializable("company", this.company as Serializable?)
        }
        return result
    }

    companion object {

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackCompanySuggesterFragmentArgs {
            // Sets the class loader so the bundle can restore CompanyIdName values from this app's
            // own classes.
            bundle.setClassLoader(FeedbackCompanySuggesterFragmentArgs::class.java.classLoader)
            val __company : CompanyIdName?
            if (bundle.containsKey("company")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java) ||
                    Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)
                ) {
                    // Both supported storage forms pass through one nullable cast, so a stored
                    // null yields a null company.
                    __company = bundle.get("company") as CompanyIdName?
                } else {
                    throw UnsupportedOperationException(CompanyIdName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __company = null
            }
            return FeedbackCompanySuggesterFragmentArgs(__company)
        }
    }
}

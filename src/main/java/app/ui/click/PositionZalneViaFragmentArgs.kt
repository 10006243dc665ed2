/*
 * Rebuilds the feedback screen's navigation arguments from a Bundle, where the company is optional
 * and the source screen name is required. Each broken case throws its own exception.
 */
package app.ui.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.company.CompanyIdName

/**
 * Аргументы фрагмента отзывов PositionZalneViaFragment.
 */
data class PositionZalneViaFragmentArgs(
    val sourceScreen: String,
    val company: CompanyIdName?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PositionZalneViaFragmentArgs {
            // Sets the class loader before reading, so that the stored company object can be
            // rebuilt with the app's classes.
            bundle.classLoader = PositionZalneViaFragmentArgs::class.java.classLoader
            val company = if (bundle.containsKey("company")) {
                // This check depends only on the class, so for a given build it either always
                // passes or always throws whenever the key is present.
                if (!Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java) && !Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
                    throw UnsupportedOperationException(CompanyIdName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type fails this cast with ClassCastException.
                bundle["company"] as CompanyIdName?
            } else null
            if (!bundle.containsKey("sourceScreen")) throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
            // A missing key and a key that holds null are rejected separately. Example: a bundle
            // holding only sourceScreen "list" yields sourceScreen "list" with a null company.
            val sourceScreen = bundle.getString("sourceScreen") ?: throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
            return PositionZalneViaFragmentArgs(sourceScreen, company)
        }
    }
}

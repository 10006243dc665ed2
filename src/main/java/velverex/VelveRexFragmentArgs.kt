/*
 * Navigation arguments for a screen that needs a company and a search filter, converted to and
 * from a Bundle. fromBundle reads both required keys and throws IllegalArgumentException when a
 * key is absent or holds null. toBundle writes each value as Parcelable if its class implements
 * Parcelable, and as Serializable otherwise. If a class implements neither, both directions throw
 * UnsupportedOperationException.
 */
package velverex

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

data class VelveRexFragmentArgs(
    val company: DataCompany,
    val searchFilter: SearchFilter
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VelveRexFragmentArgs {
            // The class loader is set before any read so that app classes stored in the bundle can
            // be unmarshalled.
            bundle.classLoader = VelveRexFragmentArgs::class.java.classLoader
            val company = if (bundle.containsKey("company")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same result for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(DataCompany::class.java)
                    && !Serializable::class.java
                        .isAssignableFrom(DataCompany::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DataCompany::class.java.name +
                                " must implement Parcelable or Serializable or must " +
                                "be an Enum."
                    )
                }
                // The cast is to a nullable type so that a stored null reaches the elvis and its
                // message; a value of another class still throws ClassCastException.
                bundle["company"] as DataCompany?
                    ?: throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
            }

            // The steps mirror those for company. Because company is read first, its error is the
            // one thrown when both keys are missing.
            val searchFilter = if (bundle.containsKey("searchFilter")) {
                if (!Parcelable::class.java.isAssignableFrom(SearchFilter::class.java)
                    && !Serializable::class.java.isAssignableFrom(SearchFilter::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SearchFilter::class.java.name +
                                " must implement Parcelable or Serializable or must " +
                                "be an Enum."
                    )
                }
                bundle["searchFilter"] as SearchFilter?
                    ?: throw IllegalArgumentException("Argument \"searchFilter\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"searchFilter\" is missing and does not have an android:defaultValue")
            }
            return VelveRexFragmentArgs(company, searchFilter)

        }
    }

    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is tried first, so a class implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DataCompany::class.java)) {
            putParcelable("company", company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataCompany::class.java)) {
            putSerializable("company", company as Serializable)
        } else {
            throw UnsupportedOperationException(
                DataCompany::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum."
            )
        }
        // If this branch throws, the bundle already holding company is discarded along with the
        // exception.
        if (Parcelable::class.java.isAssignableFrom(SearchFilter::class.java)) {
            putParcelable("searchFilter", searchFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFilter::class.java)) {
            putSerializable(
                "searchFilter",
                searchFilter as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                SearchFilter::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum."
            )
        }
    }
}

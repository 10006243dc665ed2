/*
 * Rebuilds the edit-subscription-filter fragment's arguments from a navigation Bundle, yielding a
 * null dataSubscription when the key is missing or holds null.
 */
package app.nav.args

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.components.models.subscription.DataSubscription

data class EditSubscriptionFilterFragmentArgs(
    val dataSubscription: DataSubscription? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSubscriptionFilterFragmentArgs {
            // The class loader is set before reading so a parcelled DataSubscription can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(EditSubscriptionFilterFragmentArgs::class.java.classLoader)
            val __dataSubscription : DataSubscription?
            if (bundle.containsKey("dataSubscription")) {
                // This tests the declared type, not the stored value, so it gives the same answer
                // on every call, and the throw is reached only if DataSubscription implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(DataSubscription::class.java) ||
                        Serializable::class.java.isAssignableFrom(DataSubscription::class.java)) {
                    __dataSubscription = bundle.get("dataSubscription") as DataSubscription?
                } else {
                    throw UnsupportedOperationException(DataSubscription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dataSubscription = null
            }
            return EditSubscriptionFilterFragmentArgs(__dataSubscription)
        }
    }
}

/*
 * Rebuilds the auth screen's navigation arguments from a Bundle. Each of the two optional values
 * is read only when its key is present and is null otherwise. fromBundle is static, so Java
 * callers can use it too.
 */
package auth.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.auth.AuthNavigationData
import java.io.Serializable

data class AuthNavigationFragmentArgs(
    val source: String? = null,
    val authAction: AuthNavigationData? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthNavigationFragmentArgs {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return AuthNavigationFragmentArgs(
                source = if (bundle.containsKey("source")) {
                    bundle.getString("source")
                } else {
                    null
                },
                authAction = if (bundle.containsKey("authAction")) {
                    // The check tests the class, not the stored value. So once the authAction key
                    // is present, it either always passes or always throws.
                    if (Parcelable::class.java.isAssignableFrom(AuthNavigationData::class.java) || Serializable::class.java.isAssignableFrom(
                            AuthNavigationData::class.java
                        )
                    ) {
                        bundle
                            .get("authAction") as AuthNavigationData?
                    } else {
                        throw UnsupportedOperationException(
                            AuthNavigationData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                },
            )
        }
    }
}

/*
 * Navigation argument holder whose fromBundle reads an optional comment string from a Bundle.
 */
package app.comment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommentZalneViaFragmentArgs(
    val comment: String? = null
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentZalneViaFragmentArgs {
            bundle.classLoader = CommentZalneViaFragmentArgs::class.java.classLoader
            return CommentZalneViaFragmentArgs(
                if (bundle.containsKey("comment")
                ) {
                    // A missing key gives null, the same as the default, and so does a key stored
                    // with a null value.
                    bundle.getString("comment")
                } else null
            )
        }
    }
}

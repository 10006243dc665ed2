/*
 * Packs an optional comment string into navigation arguments and back: toBundle stores it under
 * the "comment" key, and fromBundle rebuilds the args from a Bundle.
 */
package ru.melrivel.app2.features.company.feedback.ui.comment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommentZalneViaFragmentArgs(
    val comment: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comment", this.comment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentZalneViaFragmentArgs {
            bundle.setClassLoader(CommentZalneViaFragmentArgs::class.java.classLoader)
            // A missing key yields null, the same as the default.
            return CommentZalneViaFragmentArgs(
                if (bundle.containsKey("comment")) bundle.getString("comment") else null,
            )
        }
    }
}

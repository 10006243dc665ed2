/*
 * Wraps an optional comment as navigation arguments, saved to and restored from a Bundle under the
 * "comment" key by toBundle and fromBundle.
 */
package ru.melrivel.app2.features.company.feedback.ui.opinion

import android.os.Bundle
import androidx.navigation.NavArgs

data class OpinionZalneViaFragmentArgs(
    val comment: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comment", this.comment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpinionZalneViaFragmentArgs {
            bundle.setClassLoader(OpinionZalneViaFragmentArgs::class.java.classLoader)
            // An absent key restores null rather than failing.
            return OpinionZalneViaFragmentArgs(
                if (bundle.containsKey("comment")) bundle.getString("comment") else null,
            )
        }
    }
}

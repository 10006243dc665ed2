/*
 * Moves an optional disadvantage text between this args object and a navigation Bundle under the
 * "disadvantage" key, with toBundle writing it and fromBundle reading it back.
 */
package ru.melrivel.app2.features.company.feedback.ui.disadvantages

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisadvantagesZalneViaFragmentArgs(
    val disadvantage: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("disadvantage", this.disadvantage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisadvantagesZalneViaFragmentArgs {
            bundle.setClassLoader(DisadvantagesZalneViaFragmentArgs::class.java.classLoader)
            // Without the key, or with a stored null, the result is null.
            return DisadvantagesZalneViaFragmentArgs(
                if (bundle.containsKey("disadvantage")) bundle.getString("disadvantage") else null,
            )
        }
    }
}

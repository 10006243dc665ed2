/*
 * Navigation arguments for the advantages screen hold one optional text. It is written to and read
 * from a Bundle under the same key, "advantages", so a toBundle then fromBundle round trip gives
 * back an equal object.
 */
package ru.melrivel.app2.features.company.feedback.ui.advantages

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdvantagesZalneViaFragmentArgs(
    val advantages: String? = null
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("advantages", this.advantages)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvantagesZalneViaFragmentArgs {
            bundle.setClassLoader(AdvantagesZalneViaFragmentArgs::class.java.classLoader)
            val __advantages : String?
            if (bundle.containsKey("advantages")) {
                __advantages = bundle.getString("advantages")
            } else {
                __advantages = null
            }
            return AdvantagesZalneViaFragmentArgs(
                advantages = __advantages
            )
        }
    }
}

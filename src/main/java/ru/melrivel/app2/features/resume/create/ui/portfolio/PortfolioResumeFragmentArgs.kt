/*
 * Carries a single integer id between screens: fromBundle reads it from a Bundle, or uses -1 when
 * the key is absent, and toBundle always writes it back, so a round trip keeps the value
 * unchanged.
 */
package ru.melrivel.app2.features.resume.create.ui.portfolio

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PortfolioResumeFragmentArgs(
    val id: Int = -1
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortfolioResumeFragmentArgs {
            bundle.classLoader = PortfolioResumeFragmentArgs::class.java.classLoader
            val __id : Int
            // An absent key yields -1, the same value as the constructor default, so building the
            // args with no id and reading an empty bundle agree.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            return PortfolioResumeFragmentArgs(__id)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("id", this.id)
        return __result
    }
}

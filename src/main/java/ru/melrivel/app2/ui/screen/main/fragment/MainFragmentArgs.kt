/*
 * Converts the main screen's two navigation arguments, page and isAuthDataNotNull, to and from a
 * Bundle, with defaults for keys that are absent.
 */
package ru.melrivel.app2.ui.screen.main.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import va.BundleKeyChecker

data class MainFragmentArgs(val page: String? = "search", val isAuthDataNotNull: Boolean = false): NavArgs {
    fun toBundle(): Bundle {
        return Bundle().also {
            it.putString("page", this.page)
            it.putBoolean("isAuthDataNotNull", this.isAuthDataNotNull)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // page is read only when BundleKeyChecker reports the key, otherwise it is "search"; a
            // key present with a null value yields null.
            var page = if(BundleKeyChecker.hasKey(bundle, "bundle", MainFragmentArgs::class.java, "page")) bundle.getString("page") else "search"
            // A missing key gives false.
            var isAuthDataNotNull = if(bundle.containsKey("isAuthDataNotNull")) {
                bundle.getBoolean("isAuthDataNotNull")
            } else false
            return MainFragmentArgs(page, isAuthDataNotNull)
        }
    }
}

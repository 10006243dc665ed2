/*
 * Holds the one required navigation argument, groupTag, for the tag search activity. It converts
 * the argument to and from a Bundle under the key "groupTag".
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchResultByTagActivityArgs(
    val groupTag: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so a round trip gives back an equal data
     * class instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("groupTag", this.groupTag)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultByTagActivityArgs {
            bundle.setClassLoader(SearchResultByTagActivityArgs::class.java.classLoader)
            // A missing key and a null value each throw IllegalArgumentException, so any instance
            // returned holds a non-null tag; an empty string still passes.
            val __groupTag : String?
            if (bundle.containsKey("groupTag")) {
                __groupTag = bundle.getString("groupTag")
                if (__groupTag == null) {
                    throw IllegalArgumentException("Argument \"groupTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupTag\" is missing and does not have an android:defaultValue")
            }
            return SearchResultByTagActivityArgs(__groupTag)
        }
    }
}

/*
 * Reads and writes the native-language picker's arguments: an optional query string and a required
 * array of foreign-language ids. A missing or null id array makes fromBundle throw
 * IllegalArgumentException, while a missing query simply becomes null.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NativeLanguageSuggesterFragmentArgs(
    val query: String? = null,
    val foreignLanguageIds: IntArray
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NativeLanguageSuggesterFragmentArgs {
            bundle.classLoader = NativeLanguageSuggesterFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            val __foreignLanguageIds : IntArray?
            if (bundle.containsKey("foreignLanguageIds")) {
                __foreignLanguageIds = bundle.getIntArray("foreignLanguageIds")
            } else {
                throw IllegalArgumentException("Required argument \"foreignLanguageIds\" is missing and does not have an android:defaultValue")
            }
            if (__foreignLanguageIds == null) {
                throw IllegalArgumentException("Argument \"foreignLanguageIds\" is marked as non-null but was passed a null value.")
            }
            return NativeLanguageSuggesterFragmentArgs(__query, __foreignLanguageIds)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString stores a null query as a present key with a null value, which fromBundle reads
        // back as null, so a round trip gives the same result whether or not a query was set.
        __result.putString("query", this.query)
        __result.putIntArray("foreignLanguageIds", this.foreignLanguageIds)
        return __result
    }
}

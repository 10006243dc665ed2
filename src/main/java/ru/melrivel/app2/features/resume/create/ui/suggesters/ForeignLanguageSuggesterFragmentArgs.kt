/*
 * Reads and writes the foreign-language picker's arguments: a required array of ForeignLanguage
 * and a required nativeLanguageId. fromBundle throws IllegalArgumentException when either key is
 * missing or the array is null, and toBundle stores both values under the same keys.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.components.models.resume.ForeignLanguage

/**
 * Because this data class holds an Array, its equals and hashCode compare selectedLanguages by
 * reference, not by contents.
 */
data class ForeignLanguageSuggesterFragmentArgs(
    val selectedLanguages: Array<ForeignLanguage>,
    val nativeLanguageId: Int
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForeignLanguageSuggesterFragmentArgs {
            // The class loader is set first so the Bundle can unparcel ForeignLanguage instances
            // when the array is read.
            bundle.classLoader = ForeignLanguageSuggesterFragmentArgs::class.java.classLoader
            val __selectedLanguages : Array<ForeignLanguage>?
            if (bundle.containsKey("selectedLanguages")) {
                val __array = bundle.getParcelableArray("selectedLanguages")
                if (__array != null) {
                    // getParcelableArray returns a plain Parcelable array, so each element is cast
                    // into a new typed array; an element of another type throws ClassCastException
                    // here.
                    __selectedLanguages = Array(__array.size) { __array[it] as ForeignLanguage }
                } else {
                    __selectedLanguages = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLanguages\" is missing and does not have an android:defaultValue")
            }
            if (__selectedLanguages == null) {
                throw IllegalArgumentException("Argument \"selectedLanguages\" is marked as non-null but was passed a null value.")
            }
            val __nativeLanguageId : Int
            if (bundle.containsKey("nativeLanguageId")) {
                __nativeLanguageId = bundle.getInt("nativeLanguageId")
            } else {
                throw IllegalArgumentException("Required argument \"nativeLanguageId\" is missing and does not have an android:defaultValue")
            }
            return ForeignLanguageSuggesterFragmentArgs(__selectedLanguages, __nativeLanguageId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putParcelableArray("selectedLanguages", this.selectedLanguages)
        __result.putInt("nativeLanguageId", this.nativeLanguageId)
        return __result
    }
}

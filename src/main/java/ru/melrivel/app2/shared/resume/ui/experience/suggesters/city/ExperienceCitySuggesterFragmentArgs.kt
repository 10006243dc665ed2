package ru.melrivel.app2.shared.resume.ui.experience.suggesters.city

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Аргументы для передачи в запускаемый фрагмент.
 *
 * @param query Текст строки поиска.
 */
data class ExperienceCitySuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {

    /**
     * @return [Bundle] Бандл для перехода.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // A null query is still written under the key, so the key is always present after this
        // call.
        bundle.putString("query", query)
        return bundle
    }

    override fun toString(): String {
        return "ExperienceCitySuggesterFragmentArgs(query=$query)"
    }

    /**
     * Reads arguments back from a bundle written by toBundle or by navigation.
     */
    companion object {
        /**
         * @param bundle Бандл.
         * @return [ExperienceCitySuggesterFragmentArgs] Результат распаковки бандла.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceCitySuggesterFragmentArgs {
            // Sets the class loader before reading values from the bundle.
            bundle.classLoader = ExperienceCitySuggesterFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give a null query, matching the default.
            val query = if (bundle.containsKey("query")) {
                bundle.getString("query") } else { null }
            return ExperienceCitySuggesterFragmentArgs(query)
        }
    }
}

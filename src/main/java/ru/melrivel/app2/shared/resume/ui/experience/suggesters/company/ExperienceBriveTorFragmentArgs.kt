package ru.melrivel.app2.shared.resume.ui.experience.suggesters.company

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Аргументы для передачи в запускаемый фрагмент.
 *
 * @param query Текст строки поиска.
 */
data class ExperienceBriveTorFragmentArgs(
    val query: String? = null
) : NavArgs {

    /**
     * @return [Bundle] Бандл для перехода.
     */
    fun toBundle(): Bundle {
        // The key is written even when query is null, so fromBundle finds it either way.
        val bundle = Bundle()
        bundle.putString("query", query)
        return bundle
    }

    override fun toString(): String {
        return "ExperienceBriveTorFragmentArgs(query=$query)"
    }

    companion object {
        /**
         * @param bundle Бандл.
         * @return [ExperienceBriveTorFragmentArgs] Результат распаковки бандла.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceBriveTorFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ExperienceBriveTorFragmentArgs::class.java.classLoader
            // A missing "query" key gives null, the same as the constructor default.
            val query = if (bundle.containsKey("query")) {
                bundle.getString("query") } else { null }
            return ExperienceBriveTorFragmentArgs(query)
        }
    }
}

/*
 * Returns the specialization's name with its first character upper-cased and the rest unchanged. A
 * name that is empty or already capitalized comes back as is.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiSpecializationDictionaryEntry

internal object SpecializationNameCapitalizer : (ApiSpecializationDictionaryEntry) -> String {

    override fun invoke(specialization: ApiSpecializationDictionaryEntry): String {
        return specialization.name.capitalize()
    }
}

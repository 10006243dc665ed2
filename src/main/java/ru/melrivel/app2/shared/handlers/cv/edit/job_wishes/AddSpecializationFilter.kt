/*
 * Predicate that matches dictionary entries by id, used to drop an existing copy before the given
 * specialization is added.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.job_wishes

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry

internal class AddSpecializationFilter(private val specialization:ApiSpecializationDictionaryEntry) : (ApiSpecializationDictionaryEntry) -> Boolean{
    override fun invoke(dictionaryEntry: ApiSpecializationDictionaryEntry): Boolean = dictionaryEntry.id == specialization.id
}

/*
 * Supplies a specialization-list LiveData with no value set, so readers see null until the first
 * assignment.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.job_wishes

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry

internal object SpecializationsDataFactory : () -> MutableLiveData<List<ApiSpecializationDictionaryEntry>> {
    override fun invoke() = MutableLiveData<List<ApiSpecializationDictionaryEntry>>()
}

/*
 * Keeps job-wishes edit state in two lazily created LiveData holders, a position string and a
 * specialization list. Add and remove copy the current list, empty when unset, edit the copy and
 * assign it back, so observers get a new list.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.job_wishes

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry

internal class EditCvJobWishesHandlerImpl : EditCvJobWishesHandler {

    private val specializationsDataLazy = lazy(SpecializationsDataFactory)
    private val positionDataLazy = lazy(PositionDataFactory)

    override fun getSpecializationsData(): MutableLiveData<List<ApiSpecializationDictionaryEntry>> = specializationsDataLazy.value

    override fun getPositionData(): MutableLiveData<String> = positionDataLazy.value

    override fun onPositionChanged(position: String?) {
        // postValue may be called off the main thread and delivers the value later, and rapid
        // posts may keep only the last one.
        positionData.postValue(position)
    }

    override fun onSpecializationsChanged(specializations: List<ApiSpecializationDictionaryEntry>) {
        specializationsData.value = specializations
    }

    override fun onSpecializationAdded(specialization: ApiSpecializationDictionaryEntry) {
        val specializationsList = specializationsData.value.orEmpty().toMutableList()
        // Replace any entry with the same id so the list holds it only once
        specializationsList.removeAll(AddSpecializationFilter(specialization))
        // Appending puts the specialization last, so the list [A, B] plus an updated A becomes [B,
        // A].
        specializationsList.add(specialization)
        specializationsData.value = specializationsList
    }

    override fun onSpecializationRemoved(specialization: ApiSpecializationDictionaryEntry) {
        val specializationsList = specializationsData.value.orEmpty().toMutableList()
        // Drops every entry with the same id.
        specializationsList.removeAll(RemoveSpecializationFilter(specialization))
        specializationsData.value = specializationsList
    }
}

/*
 * Holds one experience LiveData per handler, built by the factory on first request and returned
 * unchanged afterwards.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.experience

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.network.models.cv.DataCvExperience

class EditCvExperienceHandlerImpl : EditCvExperienceHandler {

    private val experienceDataLazy = lazy(ExperienceDataFactory)
    override fun getExperienceData(): MutableLiveData<DataCvExperience> = experienceDataLazy.value
}

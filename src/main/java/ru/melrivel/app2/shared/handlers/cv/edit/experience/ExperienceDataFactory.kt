/*
 * Supplies an empty experience LiveData, with no value set, as the initializer for a lazy
 * property.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.experience

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.network.models.cv.DataCvExperience

internal object ExperienceDataFactory : () ->  MutableLiveData<DataCvExperience> {
    override fun invoke() = MutableLiveData<DataCvExperience>()
}

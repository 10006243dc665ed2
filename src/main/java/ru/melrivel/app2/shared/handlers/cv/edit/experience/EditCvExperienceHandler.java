/*
 * Exposes CV work experience as mutable LiveData, so any holder can both observe it and set new
 * values.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.experience;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.models.cv.DataCvExperience;

public interface EditCvExperienceHandler {

    @NotNull
    MutableLiveData<DataCvExperience> getExperienceData();

}

package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import autoresponsedata.DataIsReadyForAutoresponse
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeSkillsBlockItemViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import usecases.SubscribeProfessionalSkillsUseCase

class ResumeSkillsBlockItemViewModelImpl(
    professionalSkillsSource: SubscribeProfessionalSkillsUseCase,
    dataIsReadyForAutoresponse: DataIsReadyForAutoresponse
) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dataIsReadyForAutoresponse
), ResumeSkillsBlockItemViewModel {

    /**
     * Built lazily, so the subscription starts on first access. A stream error becomes
     * Optional.empty, which differs from a present empty list meaning no skills.
     */
    override val skills: LiveData<Optional<List<String>>> by lazy {
        professionalSkillsSource
            .repository
            .subscribeProfessionalSkills()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { skills ->
                Optional.of(skills.map { it.name })
            }.onErrorReturn { Optional.empty<List<String>>() }
            .toLiveData()
    }
}

/*
 * Exposes the resume's professional skills as LiveData holding an Optional list of skill names, or
 * an empty Optional once the source fails.
 */
package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeSkillsBlockItemViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnSkillsUseCase

class ResumeSkillsBlockItemViewModelImpl(
    professionalSkillsSource: SubscribeOnSkillsUseCase,
    dataIsReadyForAutoresponse: ResumeStorage
) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dataIsReadyForAutoresponse
), ResumeSkillsBlockItemViewModel {

    /**
     * Built lazily, so the use case is invoked only on the first getSkills call, and later calls
     * return the same LiveData. For example, skills named Kotlin and SQL give Optional.of([Kotlin,
     * SQL]).
     */
    private val skillsData: LiveData<Optional<List<String>>> by lazy {
        professionalSkillsSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { skills ->
                Optional.of(skills.map { it.name })
            }.onErrorReturn { Optional.empty<List<String>>() }
            .toLiveData()
    }

    override fun getSkills() = skillsData
}

/*
 * Collects the resume flow from the repository and stores each emitted resume in resumeState. In
 * autoresponse mode it only rechecks the autoresponse fields and leaves the filled-block set
 * alone. Otherwise it tests every ResumeBlockType against the resume and edits the filled-block
 * set in place, adding or removing that block.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import kotlinx.coroutines.flow.collectLatest
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType

/**
 * Подписывается на состояние резюме и обновляет производные поля ViewModel.
 *
 * @property viewModel ViewModel, в которую пишутся состояния резюме и заполненности блоков.
 */
class ResumeStateSubscriber(
    private val viewModel: ResumeFragmentViewModelImpl
) {

    /**
     * Запускает подписку на резюме и обновляет состояние ViewModel.
     */
    suspend fun run() {
        val changedOrVal = viewModel.resumeInteractor.repository.getSoltaRa()
        // collectLatest lets a newer resume take over from the handling of an older one.
        changedOrVal.collectLatest { resume ->
            viewModel.resumeState.value = resume
            if (viewModel.isAutoresponseMode) {
                viewModel.checkAutoresponseFields(resume)
                return@collectLatest
            }
            ResumeBlockType.entries.forEach { resumeBlockType ->
                val hashSet = viewModel.filledBlocksState.value as MutableSet<ResumeBlockType>
                // The branches are keyed by ordinal, so they follow the declaration order of
                // ResumeBlockType, and reordering that enum would change which check applies to
                // which block.
                val isFilled = when (resumeBlockType.ordinal) {
                    0 -> {
                        resume.photo != null
                    }

                    1 -> {
                        // Either birthDate or age is enough, but every other personal field must
                        // be present.
                        !resume.firstName.isNullOrBlank() && !resume.lastName.isNullOrBlank() &&
                            (resume.birthDate != null || resume.age != null) && resume.gender != null &&
                            resume.city != null && resume.citizenship != null && resume.phone != null
                    }

                    2 -> {
                        // The placeholder position text counts as empty. Salary is required, plus
                        // either specializations or all three of schedules, work hours and
                        // employments. For example, no specializations and empty employments means
                        // not filled.
                        !resume.position.isNullOrBlank() && resume.position != "Должность не указана" &&
                            resume.salary != null && (!resume.specializations.isNullOrEmpty() ||
                            (!resume.operatingSchedules.isNullOrEmpty() && !resume.workHours.isNullOrEmpty() &&
                                !resume.employments.isNullOrEmpty()))
                    }

                    3 -> {
                        !resume.experiences.isNullOrEmpty()
                    }

                    4 -> {
                        resume.educationLevel != null && !resume.educations.isNullOrEmpty()
                    }

                    5 -> {
                        !resume.professionalSkills.isNullOrEmpty()
                    }

                    6 -> {
                        resume.nativeLanguage != null && !resume.foreignLanguages.isNullOrEmpty() &&
                            resume.driverLicense != null && !resume.about.isNullOrBlank()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                if (isFilled) {
                    hashSet.add(resumeBlockType)
                } else {
                    hashSet.remove(resumeBlockType)
                }
                // The same set instance is written back after each block type is checked.
                viewModel.filledBlocksState.value = hashSet
            }
        }
    }
}

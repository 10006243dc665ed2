/*
 * Each call returns a new, empty SingleLiveEvent for the resume wizard transition, typed to a
 * nullable ShowWizardResumeArgument.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Событие перехода на мастер создания резюме
 */
internal object VacancyFragmentViewModelImplShowWizardResume2 : Function0<SingleLiveEvent<ShowWizardResumeArgument?>> {
    override fun invoke(): SingleLiveEvent<ShowWizardResumeArgument?> {
        return SingleLiveEvent()
    }
}

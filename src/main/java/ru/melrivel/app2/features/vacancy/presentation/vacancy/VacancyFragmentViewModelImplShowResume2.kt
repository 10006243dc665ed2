/*
 * Each call returns a new, empty SingleLiveEvent for the resume choice, typed to a nullable
 * ShowResumeArgument.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Событие для показа выбора резюме
 */
internal object VacancyFragmentViewModelImplShowResume2 : Function0<SingleLiveEvent<ShowResumeArgument?>> {
    override fun invoke(): SingleLiveEvent<ShowResumeArgument?> {
        return SingleLiveEvent()
    }
}

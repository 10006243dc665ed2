/*
 * Each call returns a new, empty SingleLiveEvent for the create-resume transition, typed to a
 * nullable CreateCvArgument.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Событие перехода на создание резюме
 */
internal object VacancyFragmentViewModelImplShowCreateCv2 : Function0<SingleLiveEvent<CreateCvArgument?>> {
    override fun invoke(): SingleLiveEvent<CreateCvArgument?> {
        return SingleLiveEvent()
    }
}

/*
 * Each call returns a new, empty SingleLiveEvent for showing the map, typed to a nullable
 * ShowMapArgument.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Событие показа карты
 */
internal object VacancyFragmentViewModelImplShowMap2 : Function0<SingleLiveEvent<ShowMapArgument?>> {
    override fun invoke(): SingleLiveEvent<ShowMapArgument?> {
        return SingleLiveEvent()
    }
}

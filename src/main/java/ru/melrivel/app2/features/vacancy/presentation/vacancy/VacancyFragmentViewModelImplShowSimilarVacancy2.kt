package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Событие перехода на экран конкретной вакансии из "Похожих вакансий"
 */
internal object VacancyFragmentViewModelImplShowSimilarVacancy2 : Function0<SingleLiveEvent<ShowVacancyArgument?>> {
    /**
     * Each call returns a new event instance used to open a similar vacancy.
     */
    override fun invoke(): SingleLiveEvent<ShowVacancyArgument?> {
        return SingleLiveEvent()
    }
}

package ru.melrivel.app2.shared.core.vm.updateList

import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler

/**
 * View model of a vacancy list whose items follow the favourite and viewed state that other
 * screens record in [vacanciesHandler].
 */
interface UpdatableListViewModel : BaseViewModel {

    val vacanciesHandler: VacanciesHandler

    /**
     * Clears the recorded favourite and viewed states once the list has applied them.
     */
    fun resetVacancyState()
}

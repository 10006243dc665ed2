package ru.melrivel.app2.shared.core.vm.updateList

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

/**
 * Base of the vacancy list view models; the recorded states are cleared through [vacanciesHandler].
 */
abstract class UpdatableListViewModelImpl(authManager: AuthManager) : BaseViewModelImpl(), UpdatableListViewModel {

    override fun resetVacancyState() {
        vacanciesHandler.resetVacancyState()
    }
}

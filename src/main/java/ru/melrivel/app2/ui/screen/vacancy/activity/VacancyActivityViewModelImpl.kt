/*
 * It declares no members, so everything it does is inherited from BaseViewModelImpl.
 */
package ru.melrivel.app2.ui.screen.vacancy.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class VacancyActivityViewModelImpl : BaseViewModelImpl(), VacancyActivityViewModel

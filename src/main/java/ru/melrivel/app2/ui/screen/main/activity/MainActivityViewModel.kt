package ru.melrivel.app2.ui.screen.main.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * ViewModel основной активити
 */
interface MainActivityViewModel : BaseViewModel

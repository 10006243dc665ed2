package ru.melrivel.app2.ui.screen.main.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * ViewModel основной активити
 */
class MainActivityViewModelImpl : BaseViewModelImpl(), MainActivityViewModel

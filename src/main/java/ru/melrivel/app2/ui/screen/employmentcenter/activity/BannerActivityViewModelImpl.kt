package ru.melrivel.app2.ui.screen.employmentcenter.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * Реализация ViewModel активности баннера
 */
class BannerActivityViewModelImpl : BaseViewModelImpl(),
    BannerActivityViewModel

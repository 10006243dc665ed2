package ru.melrivel.app2.ui.screen.employmentcenter.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * ViewModel активности баннера
 */
interface BannerActivityViewModel : BaseViewModel

/*
 * BaseViewModelImpl alone backs this view model; no members are added.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SubscribeVacancyActivityViewModelImpl : BaseViewModelImpl(),
    SubscribeVacancyActivityViewModel

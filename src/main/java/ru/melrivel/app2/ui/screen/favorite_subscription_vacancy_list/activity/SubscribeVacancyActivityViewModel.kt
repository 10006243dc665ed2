/*
 * The activity's view model type; it declares nothing beyond BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SubscribeVacancyActivityViewModel : BaseViewModel

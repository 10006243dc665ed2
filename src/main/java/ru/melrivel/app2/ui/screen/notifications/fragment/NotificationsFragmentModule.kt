/*
 * Registers NotificationsFragmentViewModelImpl with Koin, resolving all five constructor arguments
 * through get().
 */
package ru.melrivel.app2.ui.screen.notifications.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationsFragmentModule = module {
    viewModel<NotificationsFragmentViewModelImpl> {
        NotificationsFragmentViewModelImpl(get(), get(), get(), get(), get())
    }
}

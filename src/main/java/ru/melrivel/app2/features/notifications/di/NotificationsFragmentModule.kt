/*
 * Registers the notifications screen with Koin: a view model built from a storage provider and a
 * repository, one shared repository, and a new tracker each time one is requested.
 */
package ru.melrivel.app2.features.notifications.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.melrivel.app2.features.notifications.analytics.NotificationsTracker
import ru.melrivel.app2.features.notifications.analytics.NotificationsTrackerImpl
import ru.melrivel.app2.features.notifications.data.NotificationsRepository
import ru.melrivel.app2.features.notifications.data.NotificationsRepositoryImpl
import ru.melrivel.app2.features.notifications.data.NotificationsStorageProvider
import ru.melrivel.app2.features.notifications.presentation.NotificationsFragmentViewModelImpl

val notificationsFragmentModule = module {
    viewModel {
        NotificationsFragmentViewModelImpl(
            notificationStorageProvider = get(),
            repository = get()
        )
    }
    // One NotificationsRepositoryImpl is bound to both interfaces, so the view model's two
    // constructor arguments resolve to the same object.
    single { NotificationsRepositoryImpl(get()) } bind NotificationsRepository::class bind NotificationsStorageProvider::class
    factory<NotificationsTracker> { NotificationsTrackerImpl(get()) }
}

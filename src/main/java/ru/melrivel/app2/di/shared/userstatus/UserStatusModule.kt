/*
 * Koin wiring for the user-status change screen. It provides one shared status repository, builds
 * the status-change use case and the autoresponse scenarios fresh on each request, and assembles
 * ChangeUserStatusViewModelImpl from them together with the caller's parameters. The
 * autoresponse-disabling use case is built over a dependency qualified as API_V4_AUTORESPONSE.
 */
package ru.melrivel.app2.di.shared.userstatus

import app.holders.SettingsHolder
import app.holders.VacancyHolder
import app.messages.MessageProvider
import autoresponsecache.DisableAutoresponseUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.cache.MemoryCache
import ru.melrivel.app2.shared.autoresponse.domain.usecase.DisableAutoresponseScenario
import ru.melrivel.app2.shared.repository.profile.UserStatusesRepositoryImpl
import ru.melrivel.app2.shared.userstatus.domain.usecase.ChangeUserStatusUseCase
import ru.melrivel.app2.shared.userstatus.domain.usecase.UpdateAutoresponseByUserStatusScenario
import ru.melrivel.app2.shared.userstatus.presentation.ChangeUserStatusViewModelImpl
import userstatuses.UserStatusesRepository

/**
 * The status change screen (shared.userstatus): the statuses, the change and the autoresponse that
 * follows it.
 */
val userStatusModule = module {
    // single keeps one repository, with its own MemoryCache, for the whole Koin container, so
    // everything resolving UserStatusesRepository shares that cache.
    single<UserStatusesRepository> { UserStatusesRepositoryImpl(get(), MemoryCache(), get()) }
    factory { ChangeUserStatusUseCase(get()) }
    // factory builds a new scenario, and a new inner use case, on every resolution.
    factory { DisableAutoresponseScenario(DisableAutoresponseUseCase(get(named("API_V4_AUTORESPONSE"))), get(), get()) }
    factory { UpdateAutoresponseByUserStatusScenario(get(), get(), get(), get(), get(), get(), get()) }
    // The first caller parameter is read with getOrNull, so it may be absent; the second is read
    // with get and must be supplied. The holders and MessageProvider are built fresh for each view
    // model.
    viewModel { params ->
        ChangeUserStatusViewModelImpl(
            params.getOrNull(), params.get(), VacancyHolder(get()), SettingsHolder(get()), get(), get(),
            MessageProvider(get()), get(), get()
        )
    }
}

/*
 * Registers the auth repositories as Koin singletons, so every injection shares one instance of
 * each.
 */
@file:JvmName("RepositoryKt")

package ru.melrivel.app2.di.features.auth

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository
import ru.melrivel.app2.shared.repository.login.LoginApiClient
import session.SessionRepository
import ru.melrivel.android.prirazo.repository.session.SessionRepositoryImpl

val authRepositoryModule = module {
    // Takes the dependency registered under the "API_V6" qualifier, and resolution fails if none
    // is defined.
    single<LoginRepository> { LoginApiClient(get(named("API_V6"))) }
    single<SessionRepository> { SessionRepositoryImpl() }
}

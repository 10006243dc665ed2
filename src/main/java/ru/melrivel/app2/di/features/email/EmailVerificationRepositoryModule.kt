package ru.melrivel.app2.di.features.email

import app.network.api.EmailConfirmApi
import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.email.data.repository.EmailConfirmRepositoryImpl

/**
 * Binds the email confirm repository under the EmailConfirmRepository type, not its own type.
 */
val emailConfirmRepositoryModule = module {
    single<EmailConfirmRepository> {
        // Uses the EmailConfirmApi bound with the "API_V4_EMAIL" qualifier. That binding must
        // exist, or resolving this fails.
        EmailConfirmRepositoryImpl(
            get<EmailConfirmApi>(qualifier = named("API_V4_EMAIL")),
        )
    }
}

/*
 * Delegates to FacebookClientIdProvider.provide() and returns its result unchanged through an
 * operator invoke().
 */
package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.shared.appsettings.utils.FacebookClientIdProvider

/**
 * Facebook Client ID
 */
class GetFacebookClientIdUseCase(
    private val provider: FacebookClientIdProvider
) {

    operator fun invoke() = provider.provide()
}

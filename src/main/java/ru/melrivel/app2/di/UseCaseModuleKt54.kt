package ru.melrivel.app2.di

import app.holders.ResumeHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import user.UserRepository

/**
 * The ParametersHolder argument is ignored; UserRepository must be registered before this resolves.
 */
internal val resumeHolderDefinition: Scope.(ParametersHolder) -> ResumeHolder = {
    ResumeHolder(get<UserRepository>())
}

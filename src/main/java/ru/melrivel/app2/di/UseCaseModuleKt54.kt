package ru.melrivel.app2.di

import app.holders.ResumeHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import user.UserRepository

/**
 * The a_2 argument is ignored; UserRepository must be registered before this resolves.
 */
internal val resumeHolderDefinition: Scope.(a_2) -> ResumeHolder = {
    ResumeHolder(get<UserRepository>())
}

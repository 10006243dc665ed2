/*
 * Koin definition that builds VacancyUseCaseImpl, the concrete type, from one dependency resolved
 * with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl

val VacancyUseCaseImplDefinition: Definition<VacancyUseCaseImpl> = {
    VacancyUseCaseImpl(
        get()
    )
}

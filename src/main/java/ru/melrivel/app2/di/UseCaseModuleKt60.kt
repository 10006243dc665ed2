package ru.melrivel.app2.di

import abtest.AbTestUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import ru.melrivel.plugin.abtest.AbTestSetting

/**
 * AbTestSetting is resolved from the scope; the a_2 argument is ignored.
 */
internal val abTestUseCaseDefinition: Scope.(a_2) -> AbTestUseCase = {
    AbTestUseCase(get<AbTestSetting>())
}

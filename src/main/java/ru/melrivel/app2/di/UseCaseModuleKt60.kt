package ru.melrivel.app2.di

import abtest.AbTestUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.plugin.abtest.AbTestSetting

/**
 * AbTestSetting is resolved from the scope; the ParametersHolder argument is ignored.
 */
internal val abTestUseCaseDefinition: Scope.(ParametersHolder) -> AbTestUseCase = {
    AbTestUseCase(get<AbTestSetting>())
}

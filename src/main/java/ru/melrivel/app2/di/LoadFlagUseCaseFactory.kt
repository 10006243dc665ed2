/*
 * Builds a LoadFlagUseCase around the FlagSource resolved from the Koin scope; the parameters go
 * unused.
 */
package ru.melrivel.app2.di

import flags.FlagSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import flagusecase.LoadFlagUseCase

val LoadFlagUseCaseFactory: Scope.(ParametersHolder) -> LoadFlagUseCase = { LoadFlagUseCase(get<FlagSource>()) }

/*
 * Builds a DriverLicenseDraftUseCase from one scope-resolved argument; resolution fails if nothing
 * matching that argument's type is registered in Koin.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resumedraft.DriverLicenseDraftUseCase

object DriverLicenseDraftUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DriverLicenseDraftUseCase(scope.get())
    }
}

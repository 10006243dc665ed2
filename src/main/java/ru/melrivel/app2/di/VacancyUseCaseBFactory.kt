/*
 * Koin definition that builds a VacancyUseCaseB from a GeoPointProvider obtained through the
 * scope's b call, with the class passed between two null arguments.
 */
package ru.melrivel.app2.di

import chat.sync.GeoPointProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.data.source3.VacancyUseCaseB

internal class VacancyUseCaseBFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = VacancyUseCaseB(
        scope.b(null, GeoPointProvider::class, null)
    )

    companion object {
        val instance = VacancyUseCaseBFactory()
    }
}

/*
 * Builds an AppUpdateManagerFactory whose only dependency is the CvRepository resolved from this
 * scope; the ParametersHolder argument goes unused.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.cv.CvRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import phone.AppUpdateManagerFactory

internal val appUpdateManagerFactoryDefinition: Scope.(ParametersHolder) -> AppUpdateManagerFactory = {
    AppUpdateManagerFactory(get<CvRepository>())
}

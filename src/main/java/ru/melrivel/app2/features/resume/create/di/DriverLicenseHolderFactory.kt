/*
 * Builds a DriverLicenseHolder for Koin, handing it the DriverLicenseClassesRepository resolved
 * from the scope doing the lookup.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.DriverLicenseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository

@Suppress("UNCHECKED_CAST")
internal object DriverLicenseHolderFactory : Function2<Scope, ParametersHolder, DriverLicenseHolder> {
    /**
     * Koin's get fails with a resolution error when no DriverLicenseClassesRepository definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DriverLicenseHolder(
        driverLicenseClassesRepository = scope.get<DriverLicenseClassesRepository>(),
    )
}

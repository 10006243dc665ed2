/*
 * Creates a GeocoderUseCaseImpl from a GeocoderRepository and an OtherStorage, both fetched from
 * the resolving Koin scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.storage.other.OtherStorage
import ru.melrivel.app2.shared.repository.geocoder.GeocoderRepository
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCaseImpl

internal object GeocoderUseCaseDefinition : Function2<Scope, ParametersHolder, GeocoderUseCaseImpl> {
    /**
     * Arguments resolve left to right, and an unregistered type makes get throw before the
     * constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GeocoderUseCaseImpl = GeocoderUseCaseImpl(
        scope.get<GeocoderRepository>(),
        scope.get<OtherStorage>()
    )
}

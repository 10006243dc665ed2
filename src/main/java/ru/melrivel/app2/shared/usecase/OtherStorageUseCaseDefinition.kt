/*
 * Creates an OtherStorageUseCaseImpl around an OtherStorage from the resolving Koin scope; the
 * geocoder definition also requests OtherStorage.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.storage.other.OtherStorage
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCaseImpl

internal object OtherStorageUseCaseDefinition : Function2<Scope, ParametersHolder, OtherStorageUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): OtherStorageUseCaseImpl = OtherStorageUseCaseImpl(
        scope.get<OtherStorage>()
    )
}

/*
 * Registers a Koin definition that builds GetLocationScenario from three use cases resolved out of
 * the container.
 */
package ru.melrivel.app2.shared.scenarios

import org.koin.dsl.module

import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase

val scenariosModule = module {

    // A factory creates a fresh scenario for every injection, and resolution fails at runtime
    // unless some loaded module defines all three use-case types.
    factory {
        val otherStorageUseCases: OtherStorageUseCase = get()
        val geocoderUseCase: GeocoderUseCase = get()
        val getRegionSuggestUseCase: GetRegionSuggestUseCase = get()

        GetLocationScenario(
            otherStorageUseCase = otherStorageUseCases,
            geocoderUseCase = geocoderUseCase,
            getRegionSuggestUseCase = getRegionSuggestUseCase
        )
    }
}

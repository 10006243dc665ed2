package ru.melrivel.app2.features.search.domain.scenario

import ru.melrivel.app2.features.search.domain.usecase.suggest.InitSearchKitUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.SetMapKitKeyUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetYandexMapKitClientIdUseCase

/**
 * Scenario for setting the Yandex MapKit key from the client id. It also initializes SearchKit.
 */
class SetMapKitKeyAndInitSearchKitScenario(
    private val mapKitClientIdUseCase: GetYandexMapKitClientIdUseCase,
    private val mapKitKeyUseCase: SetMapKitKeyUseCase,
    private val searchKitInitUseCase: InitSearchKitUseCase
) {

    /**
     * Runs the steps in a fixed order: the key is read, then set, and SearchKit is initialized
     * only after the key is in place.
     */
    fun invoke() {
        val mapKitId = mapKitClientIdUseCase()

        /**
         * Set the Mapkit API key
         */
        mapKitKeyUseCase(mapKitId)
        /**
         * Initialize SearchKit
         */
        searchKitInitUseCase()
    }
}

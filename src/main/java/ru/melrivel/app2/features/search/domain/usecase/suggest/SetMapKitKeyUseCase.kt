/*
 * Sets the MapKit API key and catches any exception it throws into a Result.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import com.yandex.mapkit.MapKitFactory

class SetMapKitKeyUseCase {
    operator fun invoke(key: String): Result<Unit> = runCatching { MapKitFactory.setApiKey(key) }
}

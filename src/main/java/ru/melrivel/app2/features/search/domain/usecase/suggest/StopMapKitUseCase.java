/*
 * Stops the shared MapKit instance through its onStop hook, undoing StartMapKitUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest;

import com.yandex.mapkit.MapKitFactory;

public final class StopMapKitUseCase {
    public final void invoke() {
        MapKitFactory.getInstance().onStop();
    }
}

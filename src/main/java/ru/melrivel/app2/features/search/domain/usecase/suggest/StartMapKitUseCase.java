/*
 * Starts the shared MapKit instance by calling its onStart hook.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest;

import com.yandex.mapkit.MapKitFactory;

public final class StartMapKitUseCase {
    public final void invoke() {
        MapKitFactory.getInstance().onStart();
    }
}

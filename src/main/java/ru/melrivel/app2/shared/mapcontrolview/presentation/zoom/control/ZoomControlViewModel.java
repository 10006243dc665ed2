/*
 * Contract for map zoom buttons: each click method receives the current camera position, and
 * camera updates reach observers through the single newPosition LiveData stream.
 */
package ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate;
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;

public interface ZoomControlViewModel {

    @NotNull
    LiveData<MelrivelCameraUpdate> getNewPosition();

    void onMinusClick(
            @NotNull MelrivelCameraPosition cameraPosition
    );

    void onPlusClick(
            @NotNull MelrivelCameraPosition cameraPosition
    );
}

/*
 * Contract for a map location control: click and location-change calls go in, while three LiveData
 * streams carry camera updates, a payload-free Unit signal and a Boolean flag.
 */
package ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface DetectLocationViewModel {

    @NotNull
    LiveData<MelrivelCameraUpdate> getNewPosition();

    @NotNull
    LiveData<Unit> getShowPermissionSettingsRequest();

    @NotNull
    LiveData<Boolean> isUserPositionLiveData();

    void onDetectLocationClick();

    void onLocationChange(@NotNull MelrivelLatLng latLng);
}

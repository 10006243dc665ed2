package ru.melrivel.app2.features.search.presentation.map.base

import androidx.lifecycle.MutableLiveData
import app.models.MapCameraUpdate
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * Base of the map screens that search by the map (the radius map): the camera the map shows and
 * the screen's location access.
 *
 * cameraUpdateLiveData holds the camera to show (kept across view re-creation); moveCameraEvent
 * moves the camera once (a zoom change or a chosen address).
 */
abstract class BaseSearchResultMapViewModel(
    protected val locationRequest: RxLocationRequest,
    protected val permission: RxLocationPermission
) : BaseViewModelImpl() {

    val cameraUpdateLiveData: MutableLiveData<MapCameraUpdate> by lazy { MutableLiveData<MapCameraUpdate>() }

    val moveCameraEvent: SingleLiveEvent<MapCameraUpdate> by lazy { SingleLiveEvent<MapCameraUpdate>() }
}

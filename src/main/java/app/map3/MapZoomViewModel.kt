/*
 * Produces zoom camera updates for a map. zoomIn and zoomOut step the current zoom by 1.5, turn
 * the result into a CameraUpdate through the camera controller, and pass it to zoomLevel, which
 * getCameraUpdates exposes.
 */
package app.map3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import map.CameraUpdate
import map.MapCameraController
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition

internal class MapZoomViewModel(
    private val zoomCalculator: MapCameraController
) : ViewModel(), MapZoomContract {

    val zoomLevel = MutableLiveData<CameraUpdate>()

    override fun getCameraUpdates(): MutableLiveData<CameraUpdate> {
        return zoomLevel
    }

    override fun zoomIn(currentPosition: MelrivelCameraPosition) {
        // For example, zoom 10 becomes 11.5; no upper or lower bound is applied here.
        val newZoom: Float = currentPosition.zoom + 1.5F
        val positionUpdate: CameraUpdate = zoomCalculator.zoomTo(newZoom)
        zoomLevel.j(positionUpdate)
    }

    override fun zoomOut(currentPosition: MelrivelCameraPosition) {
        val newZoom: Float = currentPosition.zoom - 1.5F
        val positionUpdate: CameraUpdate = zoomCalculator.zoomTo(newZoom)
        zoomLevel.j(positionUpdate)
    }
}

/*
 * Turns map zoom button clicks into camera updates: each click takes the caller's current camera
 * position, builds an absolute zoom-to update shifted by a fixed step, and posts it to a LiveData
 * that observers read through getNewPosition.
 */
package ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition

internal class ZoomControlViewModelImpl(
    private val cameraUpdateFactory: MelrivelCameraUpdateFactory
) : ViewModel(), ZoomControlViewModel {

    private val newPosition: MutableLiveData<MelrivelCameraUpdate> = MutableLiveData()

    override fun getNewPosition(): MutableLiveData<MelrivelCameraUpdate> = newPosition

    override fun onMinusClick(currentPosition: MelrivelCameraPosition) {
        // Example: zoom 10 gives zoomTo(8.5) here and zoomTo(11.5) on plus. The target comes from
        // the passed position, not from the last posted update.
        val camera = cameraUpdateFactory.zoomTo(currentPosition.zoom - ZOOM_SHIFT)
        newPosition.postValue(camera)
    }

    override fun onPlusClick(currentPosition: MelrivelCameraPosition) {
        val camera = cameraUpdateFactory.zoomTo(currentPosition.zoom + ZOOM_SHIFT)
        newPosition.postValue(camera)
    }

    companion object {
        private const val ZOOM_SHIFT = 1.5f
    }
}

/*
 * Base for fragments that embed a map as a child fragment inside a container view chosen by the
 * subclass. On view creation it adds the map fragment once, tagged so a restored copy is found
 * again. It also wires three view-model streams: loading values go to an overridable hook, and two
 * camera-update events go to animated or instant camera moves. Every map access goes through
 * doWithMap, which waits for the map asynchronously and drops the action if the fragment is no
 * longer added.
 */
package ru.melrivel.app2.features.search.ui.map.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory
import lifecycle.ViewModelState
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import app.models.MapCameraUpdate
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.components.services.maps.SupportMapFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import com.google.android.gms.common.GoogleApiAvailability

abstract class BaseMapFragment<VM : ViewModelState, VB : ViewBinding> : BaseVMFragment<VM, VB>() {

    companion object {
        @JvmField
        val DEFAULT_MAP_OPTIONS: MelrivelMapOptions = MelrivelMapOptions().also {
            it.compassEnabled = false
            it.rotateEnabled = true
        }
    }

    private val bitmapMapper: MelrivelBitmapDescriptorFactory by inject()
    private val cameraUpdateFactory: MelrivelCameraUpdateFactory by inject()
    private val mapOptions = DEFAULT_MAP_OPTIONS
    /**
     * Built on first access, so getMapOptions, including any subclass override, is read at that
     * moment; the options reach the child through its arguments under the key "map options".
     */
    private val mapFragment = lazy {
        val options = getMapOptions()
        SupportMapFragment().apply { arguments = bundleOf("map options" to options) }
    }
    protected var stateHolder: Any? = null

    abstract fun getContainerViewId(): Int

    /**
     * Receives each value emitted by viewModel.isLoading while the view lifecycle is active; the
     * default does nothing.
     */
    open fun onLocationPermissionGrantedAndSettingEnabledUpdate(granted: Boolean) {

    }

    override fun onDestroyView() {
        // The listener is cleared inside the async map callback, which runs only if the fragment
        // is still added at that time.
        doWithMap { map -> map.setOnCameraIdleListener(null) }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The tag lookup stops the map fragment from being added a second time when the fragment
        // manager has already restored it, for example after recreation.
        if (childFragmentManager.findFragmentByTag("ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment.SupportMapFragment") == null) {
            this.view?.findViewById<View>(getContainerViewId())?.let {
                // Copies the container's own laid-out size into its layout params.
                it.addOnLayoutChangeListener { child, _, _, _, _, _, _, _, _ -> child.layoutParams?.apply { height = child.height; width = child.width } }
            }
            childFragmentManager.commit {
                add(getContainerViewId(), mapFragment.value, "ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment.SupportMapFragment")
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner, ::onLocationPermissionGrantedAndSettingEnabledUpdate)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onAnimateToUpdate)
        viewModel.successEvent.observe(viewLifecycleOwner, ::onMoveToUpdate)
        doWithMap { map ->
            map.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    private fun onAnimateToUpdate(update: MapCameraUpdate) {
        doWithMap {
            moveCamera(it, update.latLng, update.zoom, true)
        }
    }

    private fun onMoveToUpdate(update: MapCameraUpdate) {
        doWithMap {
            moveCamera(it, update.latLng, update.zoom, false)
        }
    }

    fun moveCamera(map: MelrivelMap, mapLatLng: MelrivelLatLng?, zoom: Float?, animateTo: Boolean) {
        val context = requireContext()
        // Any result other than 0 from the availability check leaves the camera untouched.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
            return
        }
        val latLng = mapLatLng
        // The update depends on which values are present: latLng and zoom give a combined update,
        // and latLng alone gives a position-only update. Zoom alone, such as 12f, gives
        // zoomTo(12f), and with both null the method returns without touching the map.
        val cameraUpdate = if (latLng != null && zoom != null) {
            cameraUpdateFactory.newLatLngZoom(latLng, zoom)
        } else if (latLng != null) {
            cameraUpdateFactory.newLatLng(latLng)
        } else {
            if (zoom == null) return
            cameraUpdateFactory.zoomTo(zoom)
        }
        if (animateTo) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    fun doWithMap(action: (googleMap: MelrivelMap) -> Unit) {
        // The tagged fragment is preferred because after restoration it is the attached one; the
        // lazy instance is used only when no tagged fragment exists.
        val supportMapFragmentWrapperLazy = childFragmentManager.findFragmentByTag("ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment.SupportMapFragment") as? SupportMapFragment
            ?: mapFragment.value
        supportMapFragmentWrapperLazy.getMapAsync {
            if (isAdded()) {
                action(this)
            }
        }
    }

    /**
     * Override to customise the map; the result is read once, when the lazy map fragment is
     * created.
     */
    open fun getMapOptions(): MelrivelMapOptions {
        return mapOptions
    }
}

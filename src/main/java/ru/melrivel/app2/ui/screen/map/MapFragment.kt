/*
 * Shows a map of vacancy locations. It reads the navigation arguments, then waits for the map from
 * a child SupportMapFragment tagged "map". Once the map arrives, it configures it, drops one
 * marker per coordinate and centres on the first one. The map reference is stored only when
 * onMapReady runs, so the showMyLocation observer uses a null-safe call and onMapReady reads the
 * current value itself. Camera-idle events pass the settled camera target to the detectLocation
 * view.
 */
package ru.melrivel.app2.ui.screen.map

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import provider.ActivityProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.services.map.OnMelrivelMapReadyCallback
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory
import ru.melrivel.app2.components.services.map.model.MelrivelMarkerOptions
import ru.melrivel.app2.components.services.maps.SupportMapFragment
import ru.melrivel.app2.databinding.FragmentMapBinding
import ru.melrivel.app2.di.utils.getMarkerBitmap
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class MapFragment : BaseVMFragment<MapFragmentViewModel, FragmentMapBinding>(), OnMelrivelMapReadyCallback {

    override val binding: FragmentMapBinding by viewBind(FragmentMapBinding::bind)
    private val args: MapFragmentArgs by navArgs()
    override val layoutId: Int
        get() = R.layout.fragment_map

    /**
     * The view model receives the host activity and this fragment as construction parameters.
     */
    override val viewModel: MapFragmentViewModel by viewModel<MapFragmentViewModelImpl> {
        parametersOf(
            requireActivity(),
            this
        )
    }

    /**
     * Stays null until onMapReady runs, so the location observer skips updates made before then.
     */
    private var map: MelrivelMap? = null

    private val cameraUpdateFactory: MelrivelCameraUpdateFactory by inject()
    private val bitmapDescriptorFactory: MelrivelBitmapDescriptorFactory by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = args.vacancyName
        val mapFragment =
            childFragmentManager.findFragmentByTag("map") as? SupportMapFragment
        // If no child fragment carries the "map" tag, onMapReady never runs and no markers are
        // drawn, though the observers are still registered.
        mapFragment?.getMapAsync { onMapReady(this) }
        initObservers()
    }

    override fun onMapReady(map: MelrivelMap) {
        this.map = map
        // The built-in toolbar, location button, zoom buttons and indoor picker are turned off.
        // Zooming and location go through the zoomControl and detectLocation views wired just
        // below, and pinch zoom stays on.
        val uiSettings = map.uiSettings.apply {
            this.setMapToolbarEnabled(false)
            this.setMyLocationButtonEnabled(false)
            this.setZoomControlsEnabled(false)
            this.setIndoorLevelPickerEnabled(false)
            this.setZoomGesturesEnabled(true)
        }
        binding.zoomControl.setMelrivelMap(map)
        binding.detectLocation.init(this, requireActivity() as ActivityProvider, map)
        // The current value is applied here because observer emissions before this point found map
        // null and were dropped.
        map.isMyLocationEnabled = viewModel.showMyLocation.value == true
        val coordinates = args.coordinates
        val zoom = args.zoom
        val markerBitmap = requireContext().getMarkerBitmap(R.drawable.ic_vacancy_map_pin)
        coordinates.forEach { latLng ->
            MelrivelMarkerOptions().apply {
                // Markers are added even without a custom icon
                markerBitmap?.let { this.icon(bitmapDescriptorFactory.fromBitmap(it)) }
            }.position(latLng).let { markerOptions ->
                map.addMarker(markerOptions)
            }
        }
        // The camera centres on the first coordinate at the requested zoom; with an empty array it
        // is left where it is.
        coordinates.firstOrNull()?.let { firstLatLng ->
            map.moveCamera(cameraUpdateFactory.newLatLngZoom(firstLatLng, zoom))
        }
        map.setOnCameraIdleListener {
            // Skips the update once the fragment is no longer attached, since this listener may
            // still fire then.
            if (isAdded) {
                val target = map.cameraPosition.latLng
                binding.detectLocation.updateLocation(target)
            }
        }
    }

    private fun initObservers() {
        viewModel.showMyLocation.observe(viewLifecycleOwner) {
            map?.isMyLocationEnabled = it == true
        }
    }
}

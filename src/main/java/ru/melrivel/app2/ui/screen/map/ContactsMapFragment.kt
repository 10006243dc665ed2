/*
 * Shows a map with one marker per coordinate from the navigation arguments, titled with the
 * vacancy or company name. When the view is created, it gives the embedded map fragment a camera
 * at the first coordinate, registers itself as the map callback and starts watching the location
 * permission. In onMapReady it stores the map, turns off the built-in controls, connects the zoom
 * and location widgets and adds the markers. The my-location layer is set both from the observer
 * and in onMapReady, because the permission result and the map can arrive in either order.
 */
package ru.melrivel.app2.ui.screen.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import bitmaputils.getBitmapFromDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.model.MarkerOptions
import mapextensions.toMarkerPosition
import app.image.BitmapMapper
import app.navigation2.ContactsMapFragmentArgs
import ru.melrivel.app2.ui.screen.map.MapFragmentViewModel
import map.CameraPositionFactory
import map.MapCallback
import mapwrapper.GoogleMapWrapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.components.services.maps.SupportMapFragment
import ru.melrivel.app2.databinding.FragmentContactsMapBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * A map fragment that displays contact points
 */
class ContactsMapFragment : BaseVMFragment(), MapCallback {

	/**
	 * Google map
	 */
	private var map: GoogleMapWrapper? = null

	/**
	 * The activity and this fragment are passed in this order, and the module unpacks them as the
	 * exception resolver and the fragment used for permission requests.
	 */
	override val viewModel: MapFragmentViewModel by viewModel<MapFragmentViewModelImpl> {
		parametersOf(requireActivity(), this)
	}
	private val args: ContactsMapFragmentArgs by navArgs()
	override val binding: FragmentContactsMapBinding by viewBinding(FragmentContactsMapBinding::bind)

	private val cameraHelper: CameraPositionFactory by inject()

	private val markerIconFactory: BitmapMapper by inject()

	override val layoutId: Int = R.layout.fragment_contacts_map

	@SuppressLint("WrongViewCast")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The vacancy name wins, and the company name is used only when the vacancy name is null.
		binding.toolbar.title = args.run { vacancyName ?: companyName }

		(childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? SupportMapFragment)?.let {
			// the camera starts at the first point when there is one
			args.coordinates.firstOrNull()?.let { firstPoint ->
				it.arguments = bundleOf(
					"map options" to MelrivelMapOptions().apply {
						cameraPosition = cameraHelper.cameraPosition(firstPoint, args.zoom)
					}
				)
			}
			// The callback is registered even with no coordinates, in which case no map options
			// bundle is set.
			it.registerCallback(this)
		}

		initObservers()
	}

	private fun initObservers() {
		viewModel.permissionGranted.observe(viewLifecycleOwner) {
			// The map is null until onMapReady, so an early permission result has no effect here
			// and is applied there instead.
			map?.isMyLocationEnabled = it == true
		}
	}

	override fun onMapReady(map: GoogleMapWrapper) {
		this.map = map

		map.uiSettings.apply {
			zoomControlsEnabled = false
			myLocationButtonEnabled = false
			compassEnabled = false
			indoorLevelPickerEnabled = false
			mapToolbarEnabled = false
		}

		binding.zoomControl.setMelrivelMap(map)
		binding.button.init(this, requireActivity() as MelrivelApiExceptionResolver, map)
		// The current value is read here because the observer may have fired before the map
		// existed.
		map.isMyLocationEnabled = viewModel.permissionGranted.value == true

		// With a null bitmap no icon is set, so each marker keeps the map's default marker icon.
		val pointBitmap = requireContext().getBitmapFromDrawable(R.drawable.ic_map_work_point)

		args.coordinates.forEach { coord ->
			val pointIcon = pointBitmap?.let { markerIconFactory.convert(it) }
			map.addMarker(
				MarkerOptions().run {
					pointIcon?.let { icon(it.icon) }
					position(coord.toMarkerPosition())
				}
			)
		}

		// Camera moves can still be reported after the fragment is detached, when the binding must
		// not be touched.
		map.setOnCameraMoveListener {
			if (isAdded) {
				binding.button.updateLocation(map.cameraPosition.target)
			}
		}
	}

	companion object {
		private const val MAP_FRAGMENT_TAG = "map"
	}
}

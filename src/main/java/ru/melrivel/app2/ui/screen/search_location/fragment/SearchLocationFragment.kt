/*
 * Runs a screen where the user picks a search location on a Yandex map and a search radius, then
 * saves them. The shared view model pushes search data, the address line and points to focus on
 * through LiveData. The fragment answers by redrawing the radius circle, setting the address field
 * without requesting suggestions, and moving the camera with its listener detached. When the user
 * finishes a camera move, the new target and zoom go back to the view model. MapKit is initialized
 * in onCreate, before onViewCreated builds the MapView, and the map is started and stopped
 * together with the fragment.
 */
package ru.melrivel.app2.ui.screen.search_location.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavArgsLazy
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.search.SearchFactory
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.melrivel.app2.rxpermissions.PermissionRequester
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.exception.YandexMapsInitException
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.ui.DistanceSelector
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.edittext.AfterTextChangedListener
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.intro_job_near.fragment.IntroJobNearFragment

@Suppress("PrivatePropertyName")
class SearchLocationFragment : ScreenOpenDetectorFragment<SearchLocationFragmentViewModel>() {

    private val TAG = SearchLocationFragment::class.java.simpleName

    /**
     * Lazy because requireContext only works once the fragment is attached, so the colour is first
     * read when a circle is drawn.
     */
    private val mapObjectColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.map_circle_color
        )
    }
    /**
     * Fill colour for the circle: the stroke colour with alpha 75 out of 255, so the map stays
     * visible under it.
     */
    private val mapObjectColorTranslucent by lazy {
        ColorUtils.setAlphaComponent(
            mapObjectColor,
            ALPHA_MAP_CIRCE
        )
    }

    /**
     * The view model is shared with the activity's scope, so the same instance survives navigation
     * to the suggestion screen and back. Koin resolves PermissionRequester once inside the
     * RxLocationRequest parameters and once on its own, each time with this fragment as its
     * parameter.
     */
    override val viewModel: SearchLocationFragmentViewModel by sharedViewModel<SearchLocationFragmentViewModelImpl>(
        parameters = {
            parametersOf(
                isFromIntro,
                get<RxLocationRequest> { parametersOf(requireActivity(), get<PermissionRequester> { parametersOf(this@SearchLocationFragment) }) },
                requireActivity(),
                get<PermissionRequester> { parametersOf(this@SearchLocationFragment) }
            )
        }
    )

    private val onPermissionRequestListener: (isGranted: Boolean, doNotAskAgain: Boolean) -> Unit =
        { isGranted, doNotAskAgain ->
            if (isFromIntro && !isGranted) {
                if (doNotAskAgain) sendAnalyticsClickLocPermissionSubmit()
                else sendAnalyticsClickLocPermissionCancel()
            }
        }

    /**
     * Falls back to an empty bundle when the fragment has no arguments, so args can be read
     * without a null check.
     */
    private val args by NavArgsLazy(SearchLocationFragmentArgs::class) { arguments ?: Bundle.EMPTY }

    /**
     * True only when the previous screen's name matches IntroJobNearFragment's simple class name;
     * this picks the analytics event names.
     */
    private val isFromIntro by lazy {
        args.beforeFragment == IntroJobNearFragment::class.java.simpleName
    }

    /**
     * Sends every edited address text to the view model for suggestions; a null Editable is passed
     * on as null.
     */
    private val addressTextChangedListener = AfterTextChangedListener {
        viewModel.requestAddressSuggestions(it?.toString())
    }

    /**
     * Null until onViewCreated runs, so onStartMap and onStopMap return early when there is no
     * view.
     */
    private var mapview: MapView? = null
    /**
     * Records the last circle drawn so the same centre and radius are not drawn again.
     */
    private var circleObject: Circle? = null

    override val layoutId: Int
        get() = R.layout.fragment_search_location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        SearchFactory.initialize(requireContext())
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MapView is created in code and placed inside the container from the layout.
        val mapview = MapView(context)
        this.mapview = mapview
        requireView().findViewById<FrameLayout>(R.id.mapview_container)
            .addView(mapview)

        sendAnalyticsShowPage()

        requireView().findViewById<DistanceSelector>(R.id.distance_selector).apply {
            values = DataSearchLocation.availableDistances
            // Called on each change while the user drags, so the view model follows the radius
            // live.
            onValueChanged = { radiusKm ->
                viewModel.onUserChangedSearchRadius(radiusKm)
            }
            // Called once when the change ends, so analytics logs one event per adjustment.
            onValueChangeComplete = { radiusKm ->
                viewModel.sendAnalyticsChangeRadius(TAG, radiusKm)
            }
        }

        // Focusing the address field opens the suggestion screen instead of editing in place.
        // runCatching swallows navigation failures, such as when the action is not valid from the
        // current destination.
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location).onFocused {
            sendAnalyticsClickAddress()
            runCatching {
                navController?.navigate(
                    SearchLocationFragmentDirections.actionSearchLocationFragmentToSuggestLocationFragment()
                )
            }
        }

        requireView().findViewById<TextInputLayout>(R.id.textInputLayout).setEndIconOnClickListener {
            viewModel.onUserClearedAddressLine()
        }
        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            onSaveClicked()
        }

        viewModel.searchLocationData.observe(viewLifecycleOwner, ::onSearchLocationDataChanged)
        viewModel.addressLineData.observe(viewLifecycleOwner, ::onAddressLineChanged)
        viewModel.mapFocusedPointData.observe(viewLifecycleOwner, ::moveMapSilent)
        viewModel.suggestionClickData.observe(viewLifecycleOwner) {
            activity?.hideKeyboard()
        }
        // Each location delivered by this LiveData is passed straight back to the view model
        // through userLocationFind.
        viewModel.dataLocationLiveData.observe(viewLifecycleOwner){
            viewModel.userLocationFind(it)
        }
    }

    override fun onStart() {
        super.onStart()
        onStartMap()
    }

    override fun onStop() {
        super.onStop()
        onStopMap()
        activity?.hideKeyboard()
    }

    /**
     * MapKit is started before the view, and only then is the camera listener attached, so user
     * moves are reported.
     */
    private fun onStartMap() {
        val holder = mapview ?: return
        MapKitFactory.getInstance().onStart()
        holder.onStart()
        holder.map?.addCameraListener(mapCameraListener)
    }

    /**
     * Reverses onStartMap: the listener is removed first so stopping the view reports no camera
     * change.
     */
    private fun onStopMap() {
        val holder = mapview ?: return
        holder.map.removeCameraListener(mapCameraListener)
        holder.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Converts kilometres to metres, so 5 km gives 5000f. A radius of zero or below yields null,
     * and then the circle is removed.
     */
    private fun drawSearchRegionCircle(location: Point, radiusKm: Int) {
        val map = mapview?.map ?: return
        val radiusMeters = (radiusKm * 1000f)
            .takeIf { it > 0 }

        if (radiusMeters != null) {
            // With no circle recorded both comparisons are true, so the first call always draws.
            if (circleObject?.center != location || circleObject?.radius != radiusMeters) {
                removeCircleFromMap(map)
                circleObject = Circle(location, radiusMeters)
                map.mapObjects.addCircle(
                    Circle(location, radiusMeters),
                    mapObjectColor,
                    1.5f,
                    mapObjectColorTranslucent
                )
            }
        }
        else {
            removeCircleFromMap(map)
        }
    }

    private fun removeCircleFromMap(map: Map) {
        // clear removes every object on the map, not just the circle, and then forgets the
        // recorded circle.
        map.mapObjects.clear()
        circleObject = null
    }

    /**
     * Draws the circle around whatever point the camera is currently centred on.
     */
    private fun drawSearchRegionCircle(radiusKm: Int) {
        mapview?.map?.apply {
            drawSearchRegionCircle(cameraPosition.target, radiusKm)
        }
    }

    private val mapCameraListener: CameraListener = object : CameraListener {
        // Any camera change, whether from the user or otherwise, removes the circle. Once the move
        // is finished, the target and the zoom are sent as the user's choice; the zoom is
        // truncated, so 11.7 becomes 11.
        override fun onCameraPositionChanged(
            map: Map,
            position: CameraPosition,
            source: CameraUpdateSource,
            finished: Boolean
        ) {
            removeCircleFromMap(map)
            if (finished) {
                val lng = map.cameraPosition.target.run { DataLatLng(latitude, longitude) }
                viewModel.onUserSelectedLocation(lng, map.cameraPosition.zoom.toInt())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_location, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The find_me item starts location detection, and the base result is still returned for
        // every item.
        if (item.itemId == R.id.find_me) onCurrentLocationClicked()
        return super.onOptionsItemSelected(item)
    }

    private fun onCurrentLocationClicked() {
        viewModel.detectUserLocation()
    }

    private fun onSearchLocationDataChanged(data: DataSearchLocation) {
        // A missing geopoint triggers location detection at once, without the user pressing the
        // menu item.
        if (data.geopoint == null) onCurrentLocationClicked()

        // Only a known radius redraws the circle at the camera target and sets the selector to
        // match.
        data.maxDistance?.apply {
            drawSearchRegionCircle(this)

            requireView().findViewById<DistanceSelector>(R.id.distance_selector)
                .selectedValue = this
        }
    }

    private fun onSaveClicked() {
        // The view model applies the choice before the screen is left.
        viewModel.apply()
        navController?.navigateUp()
    }

    private fun onAddressLineChanged(address: String?) {
        setLocationTextSilent(address)
    }

    /**
     * The text listener is detached while the text is replaced, so setting it from code requests
     * no suggestions. The dropdown is then dismissed so it does not reopen for the new text.
     */
    private fun setLocationTextSilent(text: String?) {
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location)
            .removeTextChangedListener(addressTextChangedListener)
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location)
            .text.clear()
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location)
            .text.append(text ?: "")
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location)
            .addTextChangedListener(addressTextChangedListener)
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.location)
            .dismissDropDown()
    }

    private fun moveMapSilent(location: DataLatLng) {
        mapview?.map?.apply {
            // The listener is detached during the programmatic move, so the move is not reported
            // back as a user selection and does not clear the circle. It is reattached in
            // onMoveFinished, or at once when there is no search location to move with.
            removeCameraListener(mapCameraListener)
            // Zoom comes from the current radius; a missing radius passes 0, which getZoomLevel
            // treats as 30 km.
            viewModel.searchLocationData.value?.also { data ->
                move(
                    CameraPosition(
                        Point(location.lat, location.lon),
                        getZoomLevel(data.maxDistance ?: 0),
                        0f,
                        0f
                    ),
                    DEFAULT_ANIMATION,
                    object : Map.CameraCallback {
                        // After the animation the circle is drawn again around the new camera
                        // target, since the move itself drew none.
                        override fun onMoveFinished(finished: Boolean) {
                            addCameraListener(mapCameraListener)
                            data.maxDistance?.apply {
                                drawSearchRegionCircle(this)
                            }
                        }
                    }
                )
            } ?: addCameraListener(mapCameraListener)
        }
    }

    /**
     * Zooms out by one level for each doubling of the search distance (30 km when not set).
     */
    private fun getZoomLevel(searchDistance: Int): Float {
        // Worked example for 5 km: 5000 × 1.8 / 500 = 18, log2(18) ≈ 4.17, so the zoom is about
        // 11.8. With the 30 km default the value is 108, so the zoom is about 9.25.
        val distance = searchDistance.takeIf { it > 0 }?.toFloat() ?: 30f
        return 16 - Math.log10((distance * 1000f * 1.8f / 500f).toDouble()).toFloat() /
                Math.log10(2.0).toFloat()
    }

    /**
     * Only a YandexMapsInitException adds a dialog, and closing it leaves the screen. Other errors
     * get just the base handling.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)

        when (throwable) {
            is YandexMapsInitException -> {
                context?.let {
                    QuickDialogs.info(
                        it,
                        getString(R.string.error_occurred),
                        getString(R.string.cant_init_maps)
                    ) { navController?.navigateUp() }
                }
            }
        }
    }

    /* Analytics Start */

    private fun sendAnalyticsShowPage() {
        // The same page-show event uses an INTRO- prefix when the screen was opened from the
        // intro.
        if (isFromIntro) abTestAnalyticsManager.logEvent(
            TAG,
            "INTRO-CHOOSE-LOCATION-FORM_SHOW_PAGE"
        )
        else abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-LOCATION-FORM_SHOW_PAGE"
        )
    }

    /**
     * Logged each time the address field gains focus, just before navigating to suggestions.
     */
    private fun sendAnalyticsClickAddress() {
        if (isFromIntro) abTestAnalyticsManager.logEvent(
            TAG,
            "INTRO-CHOOSE-LOCATION-FORM_CLICK_ADDRESS"
        )
        else abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-LOCATION-FORM_CLICK_ADDRESS"
        )
    }

    /**
     * These two events use fixed intro names and do not check isFromIntro themselves.
     */
    private fun sendAnalyticsClickLocPermissionSubmit() {
        abTestAnalyticsManager.logEvent(
            TAG,
            "INTRO-NEARBY_CLICK_GEO-DATA-ALLOW"
        )
    }

    private fun sendAnalyticsClickLocPermissionCancel() {
        abTestAnalyticsManager.logEvent(
            TAG,
            "INTRO-NEARBY_CLICK_GEO-DATA-DISMISS"
        )
    }

    /* Analytics End */

    companion object {
        /**
         * Smooth camera animation used for moves made from code; MapKit reads the duration in
         * seconds.
         */
        private val DEFAULT_ANIMATION = Animation(Animation.Type.SMOOTH, 2f)
        /**
         * Alpha on the 0 to 255 scale for the circle fill.
         */
        private const val ALPHA_MAP_CIRCE = 75
    }
}

/*
 * Shows a preview card for one vacancy over a map of clustered search results, and connects the
 * map's clustering, camera and taps to the screen's view model. onViewCreated subscribes
 * setVacancyToView to viewModel.observeMapState and passes setupMap to doWithMap. setupMap
 * initializes the injected ClusterManager with viewModel.companyEvents, turns cluster and marker
 * taps into camera moves, setClusterItemIds or showSelectedPoint calls, and reports each
 * camera-idle region back to the view model. A private ViewModelStore holds the favorite button's
 * view model for the card on screen. It is cleared on each rebind and in onDestroyView.
 */
package ru.melrivel.app2.features.search.ui.searchresult.map.base

import androidx.viewbinding.ViewBinding
import app.clustering.ClusterManager
import app.clustering.ClusterPoint
import app.search.FormatUtils
import app.map.view.MapScreenView
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.MainFragmentGraphDirections
import provider.ActivityProvider
import org.koin.android.ext.android.inject
import ru.melrivel.app2.features.search.R
import ru.melrivel.app2.components.extensions.showToast
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.services.map.MelrivelMap
import app.models.VacancyVisitedData
import ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView
import ru.melrivel.circlestack.CircleStackView
import java.util.Locale

abstract class BaseSearchResultMapFragment<VM : MapScreenView, VB : ViewBinding> : BaseMapFragment<VM, VB>() {

    /**
     * Koin supplies the cluster manager. It is initialized in setupMap, then released on every
     * camera idle and refreshed on every mapEvents emission.
     */
    private val helper: ClusterManager<ClusterPoint> by inject()

    /**
     * This store is separate from the fragment's own store, so clearing it drops only the favorite
     * button's view model.
     */
    private val favoriteViewModelStore = ViewModelStore()

    /**
     * FavoriteButton.initViewModel receives this owner, so its view model lives in
     * favoriteViewModelStore rather than in the fragment's store.
     */
    private val viewModelStoreOwner = object : ViewModelStoreOwner {
        private val store = favoriteViewModelStore

        override val viewModelStore: ViewModelStore get() = store
    }

    /**
     * isEnabled switches the map's my-location layer on or off, while the map's built-in
     * my-location button stays disabled in both cases.
     */
    @SuppressLint("MissingPermission")
    override fun onLocationPermissionGrantedAndSettingEnabledUpdate(isEnabled: Boolean) = doWithMap {
        it.isMyLocationEnabled = isEnabled
        it.uiSettings.isMyLocationButtonEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the favorite view model of the last card shown, since this store is not tied to
        // the fragment's lifecycle.
        favoriteViewModelStore.clear()

        doWithMap {
            // Detaching the idle listener stops camera events from reaching the view model and
            // cluster manager after the view is gone.
            it.setOnCameraIdleListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // companyEvents is flushed before the state observer is attached and before setupMap hands
        // it to the cluster manager.
        viewModel.companyEvents.flush()
        viewModel.observeMapState().observe(viewLifecycleOwner, ::setVacancyToView)
        doWithMap(::setupMap)
    }

    private fun setVacancyToView(vacancyVisitedData: VacancyVisitedData?) {
        val vacancy: DataVacancy? = vacancyVisitedData?.vacancy
        val multiVacancyCardView = binding
            .root
            .findViewById<CardView>(R.id.multi_vacancy_block)
        // Clearing comes before the early return, so a hidden card leaves no favorite view model
        // behind and each new vacancy's FavoriteButton starts from an empty store.
        favoriteViewModelStore.clear()

        if (vacancy == null) {
            multiVacancyCardView.isVisible = false
            return
        }

        val vacancyViewModel = binding
            .root
            .findViewById<View>(R.id.multivacancy_vacancy_block)
        val title = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_title)
        val salary = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_salary)
        val urgent = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_urgent)
        val internalName = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_internal_name)
        val address = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_address)
        val metroAddress = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_metro_address)
        val metroStackView = binding
            .root
            .findViewById<CircleStackView>(R.id.multivacancy_metro_stations)
        val subtitle = binding
            .root
            .findViewById<TextView>(R.id.multivacancy_subtitle)
        binding
            .root
            .findViewById<FavoriteButton>(R.id.multivacancy_favorite_toggle)
            .apply {
                // Binds the favorite toggle to this vacancy's id through the private owner, and
                // sets the analytics event name used for taps on it.
                initViewModel(vacancy.id, viewModelStoreOwner)
                analyticsSetFavoriteEventName = "VACANCY-PREVIEW_CLICK_FAVORITE"
            }

        // A visited vacancy is drawn at half opacity. A visited value that is null or false counts
        // as not visited.
        vacancyViewModel.alpha = if (vacancyVisitedData?.visited == true) 0.5f else 1.0f
        title.text = vacancy.name
        salary.text = FormatUtils.formatRange(context, vacancy.salaryFrom, vacancy.salaryTo)

        urgent.isVisible = vacancy.isPromoted
        internalName.isVisible = false

        // A null company, or one with id -1, is skipped. internalName then stays hidden from the
        // step above.
        vacancy
            .company
            .takeIf { it?.id != -1 }
            ?.let { company ->

                val internalText = StringBuilder()
                val companyName = company.name
                val shortDescription = company.descriptionShort
                // If both parts are present, they are joined through the localized format string.
                // Otherwise whichever part exists is appended with no separator. If neither
                // exists, the view is still shown with empty text.
                if (companyName.isNotBlank() && !shortDescription.isNullOrBlank()) {
                    internalText.append(
                        String.format(
                            Locale.getDefault(),
                            internalName.context.getString(R.string.internal_vacancy_description_short),
                            companyName,
                            shortDescription
                        )
                    )
                } else {
                    if (companyName.isNotBlank()) {
                        internalText.append(companyName)
                    }
                    if (!shortDescription.isNullOrBlank()) {
                        internalText.append(shortDescription)
                    }
                }

                val internalSpannable = SpannableString(internalText)
                // Colours the first companyName.length + 1 characters black. For "Acme" followed
                // by a description, the span covers indices 0 to 5. When the text is only "Acme",
                // end 5 exceeds length 4, setSpan throws, and runCatching leaves the text
                // uncoloured.
                companyName?.let { fullText ->
                    fullText
                        .takeUnless { it.isBlank() }
                        ?.let {
                            runCatching {
                                internalSpannable.setSpan(
                                    ForegroundColorSpan(Color.BLACK),
                                    0,
                                    it.length + 1,
                                    0
                                )
                            }
                        }
                }
                internalName.text = internalSpannable
                internalName.isVisible = true
            }

        val metroStations = vacancy.metroList
        // With no metro stations, the card shows the city name instead, and hides it when the city
        // is null.
        if (metroStations.isNullOrEmpty()) {
            val cityName = vacancy.city?.name
            address.text = cityName
            address.isVisible = cityName != null
            metroAddress.isVisible = false
            metroStackView.isVisible = false
        } else {
            address.text = null
            address.isVisible = false

            val metroStationsCount = metroStations.count()

            // The station count is passed to getQuantityString both as the plural quantity and as
            // the format argument.
            metroAddress.text = metroStationsCount.let {
                StringBuilder().append(
                    metroAddress.context.resources.getQuantityString(R.plurals.metro_line_suffix, it, it)
                )
            }
            // Only the first four line colours are drawn; with six stations the count text says
            // six while the stack shows four circles. A station without a cssColor gets no circle.
            metroStations
                .take(4)
                .mapNotNull { it.metroBranch.cssColor }
                .map { Color.parseColor(it) }
                .toIntArray()
                .let {
                    metroStackView.setColors(it)
                    metroStackView.isVisible = true
                    metroStackView.requestLayout()
                }
            metroAddress.isVisible = true
        }

        // A blank subtitle hides the view; a non-blank one is shown.
        subtitle.text = vacancy.shortDescription
        subtitle.isVisible = !vacancy.shortDescription.isNullOrBlank()

        multiVacancyCardView.isVisible = true

        // Tapping the card opens the vacancy graph for this vacancy's id.
        multiVacancyCardView
            .setOnClickListener { findNavController().navigate(MainFragmentGraphDirections.actionGlobalVacancyGraph(null, vacancy.id, null)) }

        // The map marker is requested only after the card is fully bound.
        viewModel.showMarkerAt(vacancy.id)
    }

    private fun setupMap(map: MelrivelMap) {
        val label = binding.root.findViewById<ZoomControlView>(R.id.map_zoom_controller)
        val userPositionButton = binding
            .root
            .findViewById<DetectLocationButton>(R.id.map_detect_location)

        label.setMelrivelMap(map)
        userPositionButton.init(this, requireActivity() as ActivityProvider, map)

        // The cluster manager receives the same companyEvents that onViewCreated flushed.
        helper.initialize(requireContext(), map, viewModel.companyEvents)
        // The target zoom is the current zoom plus 2. At zoom 16 the target is 18, which is over
        // 17. The camera then centers on the cluster without changing zoom, and the items' count
        // values go to setClusterItemIds. At zoom 14 the target is 16, so the camera moves to the
        // cluster at zoom 16 with the animate flag set.
        helper.setClusterFilter { cluster ->
            val zoom = map.cameraPosition.zoom + 2
            // Zoomed in far enough: show the cluster's items instead of zooming further
            if (zoom > 17) {
                moveCamera(map, cluster.position, null, false)
                cluster
                    .items
                    .map { (it as ClusterPoint).count }
                    .takeUnless { it.isEmpty() }
                    ?.let { setClusterItemIds(ArrayList(it)) }
            } else {
                moveCamera(map, cluster.position, zoom, true)
            }
            true
        }
        // A single item tap passes the item's count to showSelectedPoint and returns false.
        helper.setItemFilter { clusterItem ->
            viewModel.showSelectedPoint(clusterItem.count)
            false
        }

        map.setOnCameraIdleListener {
            // The listener may still fire after the fragment is detached
            if (isAdded) {
                userPositionButton.updateLocation(map.cameraPosition.latLng)
                // Every idle camera position releases the cluster manager. It then sends the
                // visible region's nearLeft and farRight corners, with the camera position, to
                // viewModel.moveCamera.
                helper.release()
                map.projection.visibleRegion.let {
                    viewModel.moveCamera(it.nearLeft, it.farRight, map.cameraPosition)
                }
            }
        }
        // A tap on empty map clears the markers. Marker taps go to the cluster manager instead.
        map.setOnMapClickListener {
            viewModel.clearMarkers()
        }
        map.setOnMarkerClickListener { helper.handleClick(it) }
        // Each mapEvents emission re-renders clusters. Observation is bound to viewLifecycleOwner,
        // so it stops with the view.
        viewModel
            .mapEvents
            .observe(viewLifecycleOwner) { helper.refresh() }
    }

    /**
     * Adds a toast to the base error handling, only when the network is disconnected and an
     * activity is attached.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        if (viewModel.networkReceiver.isNetworkConnected().not()) {
            activity
                ?.let { showToast(it, getString(R.string.error_please_try_again)) }
        }
    }

    /**
     * Receives the count values of a cluster's items when a cluster is tapped beyond the zoom
     * threshold. It is not called when the cluster has no items.
     */
    protected abstract fun setClusterItemIds(ids: ArrayList<Int>)
}

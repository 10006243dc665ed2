package ru.melrivel.app2.features.search.ui.subwayradius.radius

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.yandex.mapkit.geometry.Circle
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.decoration.EdgeMarginItemDecoration
import navigation.directions.ActionSubwayRadiusToLocationSuggest
import navigation.directions.ActionSubwayRadiusToSearchResult
import app.banner.items.CountItem
import lifecycle.lifecycleAwareLazy
import mapmodel.CircleOptions
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.map.RadiusPresenter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.databinding.FragmentRadiusBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.radius.RadiusFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment
import app.subway.SubwayViewModel
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment

class RadiusFragment : BaseMapFragment<RadiusPresenter, FragmentRadiusBinding>() {

    override val binding: FragmentRadiusBinding by viewBindingFragment(FragmentRadiusBinding::bind)

    /**
     * The quick-filter flag is read from the arguments set by newInstance and defaults to false
     * when the fragment is created without them.
     */
    override val viewModel: RadiusPresenter by viewModel<RadiusFragmentViewModelImpl> {
        parametersOf(
            requireActivity(),
            this,
            arguments?.getBoolean("isFromQuickFilter") ?: false
        )
    }
    /**
     * The map is fixed in place: scrolling and zooming are off, so the circle stays around the
     * camera target chosen through the address search and location button.
     */
    private val defaultMapOptions by lazy {
        MelrivelMapOptions().apply {
            compassEnabled = false
            rotateEnabled = true
            scrollEnabled = false
            tiltEnabled = false
            zoomEnabled = false
        }
    }
    private val sharedViewModelDelegate by sharedViewModel<SubwayViewModel>()

    /**
     * Stable ids are enabled so that update() can match radius items across refreshes.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> by lifecycleAwareLazy(this) { GroupAdapter<GroupieViewHolder>().apply { setHasStableIds(true) } }

    private var radiusCircle: Circle? = null

    companion object {

        fun newInstance(title : String, isFromQuickFilter: Boolean) = RadiusFragment().apply {
            arguments = bundleOf(
                "isFromQuickFilter" to isFromQuickFilter,
                "title" to title
            )
        }
    }

    override fun getContainerViewId(): Int = R.id.melrivel_map_view

    override fun isKeepsToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_radius
    override fun getMapOptions(): MelrivelMapOptions = defaultMapOptions

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_radius, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the existing view if it has already been created
        val fragment = view
        // Returning the existing view keeps the map and its circle alive instead of inflating a
        // new layout when the fragment comes back from the back stack.
        return fragment ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.other_done -> {
                viewModel.onDoneClicked()
                return true
            }
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        with(binding) {
            with(recyclerView) {
                adapter = this@RadiusFragment.adapter
                addItemDecoration(EdgeMarginItemDecoration())
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            button.setOnClickListener {
                viewModel.onSaveRadiusClicked()
            }

            searchInput.attach()

            searchInput.setOnCleanTextListener { viewModel.onSearchTextChanged("") }
            searchInput.setOnClickListener {
                viewModel.onNavigateToChooseAddress()
            }

            // The view model observes the view lifecycle, not the fragment lifecycle, so it stops
            // with the view.
            viewLifecycleOwner.lifecycle.addObserver(viewModel)
        }

        viewModel.radiusSelectedLiveData.observe(viewLifecycleOwner) { radius ->
            val radiusValues = viewModel.getRadiusValues()
            // The selected value is in kilometres while the circle radius is in metres, so 5
            // becomes 5000; a null selection draws a zero-radius circle.
            val radiusMeters = (radius ?: 0) * 1000

            adapter.update(radiusValues.map { countValue ->
                CountItem(
                    count = countValue,
                    selected = countValue == radius,
                    countSelectListener = { viewModel.onRadiusSelected(it) },
                )
            }, true)

            doWithMap {
                val circleOptions = CircleOptions().apply {
                    center = this@doWithMap.getCameraPosition().target
                    this.radius = radiusMeters.toDouble()
                    strokeWidth = resources.getDimension(R.dimen.cr_divider_strong_height)
                    strokeColor = ContextCompat.getColor(requireContext(), R.color.cr_blue)
                    fillColor = ContextCompat.getColor(requireContext(), R.color.cr_blue_15)
                }

                // The previous circle is removed before a new one is added so that each radius
                // change leaves exactly one circle on the map.
                radiusCircle?.remove()
                radiusCircle = addCircle(circleOptions)
            }
        }

        viewModel.addressTextLiveData.observe(viewLifecycleOwner) { addressText ->
            binding.searchInput.setText(addressText ?: "")
        }

        viewModel.centerLiveData.observe(viewLifecycleOwner) { currentCenter ->
            doWithMap {
                // The center is only reassigned when it differs, to avoid redundant updates to the
                // map circle.
                if (radiusCircle?.center != currentCenter) {
                    radiusCircle?.center = currentCenter
                }

                radiusCircle?.isVisible = true
            }
        }

        viewModel.showAddressSuggestLiveData.observe(viewLifecycleOwner) { citySearchParams ->
            findNavController().navigateWithSafeArgs(
                ActionSubwayRadiusToLocationSuggest(
                    arguments?.getString("title") ?: "",
                    citySearchParams.first,
                    citySearchParams.second,
                )
            )
        }

        viewModel.showSearchResultLiveData.observe(viewLifecycleOwner) {
            with(findNavController()) {
                // Return to an existing search result or filter screen, otherwise open search results
                if (!popBackStack(R.id.searchResultFragment, false) &&
                    !popBackStack(R.id.filterFragment, false)
                ) {
                    navigateWithSafeArgs(ActionSubwayRadiusToSearchResult(null))
                }
            }
        }

        viewModel.showFilterLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        sharedViewModelDelegate.selectedGeoPointLiveData.observe(viewLifecycleOwner) { state ->
            sharedViewModelDelegate.selectedGeoPointLiveData.value = null
            state?.let {
                viewModel.setNameGeoPoint(state)
            }
        }

        doWithMap {
            binding.detectLocationButton.init(
                this@RadiusFragment,
                requireActivity() as MelrivelApiExceptionResolver,
                this
            )

            binding.zoomControlView.setMelrivelMap(this)

            setOnMapClickListener {
                // Tapping the map hides the circle; it is shown again the next time the center is
                // updated.
                radiusCircle?.isVisible = false
            }

            setOnCameraMoveListener {
                // Camera moves can arrive after the fragment is detached, when binding and the
                // view model must not be touched.
                if (isAdded) {
                    viewModel.onCameraPositionChanged(getCameraPosition())
                    binding.detectLocationButton.updateLocation(getCameraPosition().target)
                }
            }
        }


    }
}

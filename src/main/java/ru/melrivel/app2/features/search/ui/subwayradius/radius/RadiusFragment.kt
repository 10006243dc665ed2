/*
 * Shows a radius picker over a map: a list of radius labels, a circle drawn around the camera
 * centre and an address field. User actions go to the view model, and the fragment reacts to its
 * LiveData by redrawing the list and circle, setting the address text or navigating away. The
 * radiusCircle handle is shared by the observers and the map listeners. A radius change replaces
 * the circle, a centre update moves and shows it, and a map tap hides it. Map work waits in
 * withMap until the base class has a map ready.
 */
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
import ru.melrivel.app2.components.services.map.model.MelrivelCircle
import ru.melrivel.app2.components.services.map.MelrivelMap
import provider.ActivityProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.decoration.EdgeMarginItemDecoration
import navigation.directions.ActionSubwayRadiusToLocationSuggest
import navigation.directions.ActionSubwayRadiusToSearchResult
import ru.melrivel.app2.features.search.ui.items.RadiusLabelItem
import lifecycle2.FragmentLazyValue
import ru.melrivel.app2.components.services.map.model.MelrivelCircleOptions
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.search.presentation.subwayradius.radius.RadiusFragmentViewModelImpl as RadiusPresenter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.databinding.FragmentRadiusBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.radius.RadiusFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable

class RadiusFragment : BaseMapFragment<RadiusPresenter, FragmentRadiusBinding>() {

    override val binding: FragmentRadiusBinding by viewBindingFragment(FragmentRadiusBinding::bind)

    /**
     * The view model gets the activity, this fragment and the quick-filter flag. The flag defaults
     * to false when arguments or the key are absent, and the key must match the one newInstance
     * writes.
     */
    override val viewModel: RadiusPresenter by viewModel<RadiusFragmentViewModelImpl> {
        parametersOf(
            requireActivity(),
            this,
            arguments?.getBoolean("isFromQuickFilter") ?: false
        )
    }
    /**
     * Scrolling, zooming and tilting by gesture are off and only rotation is allowed. Built
     * lazily, so one options object serves the whole fragment instance.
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
    /**
     * Shared with the location suggest screen and used here only to receive the location picked
     * there.
     */
    private val sharedViewModelDelegate by sharedViewModel<SubwayRadiusSharedViewModelImpl>()

    /**
     * Stable ids are turned on before the adapter is attached to the list.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> by FragmentLazyValue(this) { GroupAdapter<GroupieViewHolder>().apply { setHasStableIds(true) } }

    /**
     * Circle currently on the map. It stays null until the first radius emission draws one, so the
     * later ?. calls do nothing before that.
     */
    private var radiusCircle: MelrivelCircle? = null

    companion object {

        /**
         * The keys written here are the ones read when the view model is built and when the
         * suggest screen is opened.
         */
        fun newInstance(title : String, isFromQuickFilter: Boolean) = RadiusFragment().apply {
            arguments = bundleOf(
                "isFromQuickFilter" to isFromQuickFilter,
                "title" to title
            )
        }
    }

    override fun getContainerViewId(): Int = R.id.radiusMapContainer

    fun isKeepsToolbar(): Boolean = false

    override val layoutId: Int = R.layout.fragment_radius
    override fun getMapOptions(): MelrivelMapOptions = defaultMapOptions

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_radius, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the existing view if it has already been created
        val fragment = view
        return fragment ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the done item is handled, and it triggers the same view model call as the apply
        // button. Returning false for anything else lets other handlers take the item.
        when (item.itemId) {
            R.id.other_done -> {
                viewModel.onApplyFilterRadiusClick()
                return true
            }
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the done item would not
        // appear.
        setHasOptionsMenu(true)
        with(binding) {
            // Change animations are switched off so re-binding a label when its selection flips
            // does not cross-fade. The cast assumes the list keeps a SimpleItemAnimator.
            with(rvRadius) {
                adapter = this@RadiusFragment.adapter
                addItemDecoration(EdgeMarginItemDecoration())
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            btnApplyFilterRadius.setOnClickListener {
                viewModel.onApplyFilterRadiusClick()
            }

            TextInputEditTextRightCleanDrawable.setup(fieldAddressRadius, R.drawable.ic_clean_black_24_24px, 12)

            // Clearing the field goes through the same handler as a click, with an empty address.
            fieldAddressRadius.setOnCleanTextListener { viewModel.onAddressClick("") }
            fieldAddressRadius.setOnClickListener {
                viewModel.onAddressClick(fieldAddressRadius.text?.toString().orEmpty())
            }

            // Ties the view model's lifecycle callbacks to the view's lifecycle rather than the
            // fragment's.
            viewLifecycleOwner.lifecycle.addObserver(viewModel)
        }

        viewModel.radiusSelected.observe(viewLifecycleOwner) { radius ->
            val radiusValues = viewModel.getRadiusList()
            // Radius values are in kilometres and the circle needs metres, so 3 becomes 3000. A
            // null radius draws a zero-size circle and leaves no label selected.
            val radiusMeters = (radius ?: 0) * 1000

            // One label per value from getRadiusList, and only the one equal to the emitted radius
            // is selected. The true flag asks the adapter to detect moved items while diffing.
            adapter.update(radiusValues.map { countValue ->
                RadiusLabelItem(
                    radius = countValue,
                    selected = countValue == radius,
                    onClickListener = { viewModel.onRadiusClick(it) },
                )
            }, true)

            withMap {
                val circleOptions = MelrivelCircleOptions().apply {
                    // The new circle is centred on the current camera position, not on a location
                    // held by the view model.
                    centerPoint = this@withMap.getCameraPosition().latLng
                    this.radius = radiusMeters.toDouble()
                    strokeWidth = resources.getDimension(R.dimen.cr_divider_strong_height)
                    strokeColor = ContextCompat.getColor(requireContext(), R.color.cr_blue)
                    fillColor = ContextCompat.getColor(requireContext(), R.color.cr_blue_15)
                }

                // The previous circle is removed first so at most one circle is ever on the map.
                radiusCircle?.remove()
                radiusCircle = addCircle(circleOptions)
            }
        }

        viewModel.getNameGeoPointSelectedLiveData().observe(viewLifecycleOwner) { addressText ->
            binding.fieldAddressRadius.setText(addressText ?: "")
        }

        viewModel.getCurrentLatLngLiveData().observe(viewLifecycleOwner) { currentCenter ->
            withMap {
                // The circle is moved only when the centre actually differs. If no circle exists
                // yet, nothing changes.
                if (radiusCircle?.center != currentCenter) {
                    radiusCircle?.center = currentCenter
                }

                radiusCircle?.isVisible = true
            }
        }

        // The pair's first value is the address query, with null sent as empty, and the second is
        // passed on unchanged. The title comes from arguments and defaults to empty.
        viewModel.showAddressSuggest.observe(viewLifecycleOwner) { citySearchParams ->
            findNavController().safeNavigate(
                ActionSubwayRadiusToLocationSuggest(
                    arguments?.getString("title") ?: "",
                    citySearchParams.first.orEmpty(),
                    citySearchParams.second,
                )
            )
        }

        viewModel.showSearchResult.observe(viewLifecycleOwner) {
            with(findNavController()) {
                // Return to an existing search result or filter screen, otherwise open search results
                if (!popBackStack(R.id.searchResultFragment, false) &&
                    !popBackStack(R.id.filterFragment, false)
                ) {
                    safeNavigate(ActionSubwayRadiusToSearchResult(null))
                }
            }
        }

        viewModel.showFilter.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The value is reset before handling so the same selection is not delivered again, for
        // example when the view is recreated. The null this produces reaches the observer again
        // and is skipped by the let.
        sharedViewModelDelegate.selectedSuggestLocation.observe(viewLifecycleOwner) { state ->
            sharedViewModelDelegate.selectedSuggestLocation.value = null
            state?.let {
                viewModel.onSuggestSelected(state)
            }
        }

        withMap {
            // The host activity must implement ActivityProvider, or this cast throws.
            binding.detectLocation.init(
                this@RadiusFragment,
                requireActivity() as ActivityProvider,
                this
            )

            binding.zoomControl.setMelrivelMap(this)

            // A tap hides the circle until the next current-location emission makes it visible
            // again.
            setOnMapClickListener {
                radiusCircle?.isVisible = false
            }

            // Each time the camera settles, its position goes to the view model and the location
            // widget. The isAdded check skips callbacks that arrive after the fragment has left
            // its activity.
            setOnCameraIdleListener {
                if (isAdded) {
                    viewModel.onCameraChangePosition(getCameraPosition())
                    binding.detectLocation.updateLocation(getCameraPosition().latLng)
                }
            }
        }


    }

    /** Runs [action] on the map once it is ready, with the map as its receiver. */
    private fun withMap(action: MelrivelMap.() -> Unit) = doWithMap { it.action() }
}

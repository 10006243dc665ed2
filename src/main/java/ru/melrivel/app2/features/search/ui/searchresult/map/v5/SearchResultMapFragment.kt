/*
 * Shows vacancy search results on a map and turns user actions on this screen into navigation. The
 * base class hosts the map in the container view and takes its options from here. This fragment
 * inflates the toolbar menu, wires the list button and connects the quick-filter bar to a filter
 * navigation view model, where each filter event triggers one navigation action. The map view
 * model supplies the filter query shown as the toolbar title and the event that opens search
 * suggestions. Every observer is bound to the view lifecycle, so it is registered again each time
 * the view is recreated.
 */
package ru.melrivel.app2.features.search.ui.searchresult.map.v5

import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.scope.AndroidScopeComponent
import androidx.navigation.ActionOnlyNavDirections
import mapview.MapViewModel
import navigation.ext.navigateWithDefaults
import navigation.ext.navigateWithSafeArgs
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.databinding.FragmentSearchResultMapBinding
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModelImpl
import ru.melrivel.app2.features.search.presentation.searchresult.map.v5.SearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.searchresult.map.base.BaseSearchResultMapFragment
import androidx.navigation.ui.setupWithNavController
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class SearchResultMapFragment : BaseSearchResultMapFragment<MapViewModel, FragmentSearchResultMapBinding>(), AndroidScopeComponent {

    override val layoutId: Int = R.layout.fragment_search_result_map
    override fun getContainerViewId(): Int = R.id.flMapContainer
    override val binding: FragmentSearchResultMapBinding by viewBinding(FragmentSearchResultMapBinding::bind)

    override val scope: Scope by fragmentScope()

    /**
     * Resolved through Koin with the host activity and this fragment as constructor parameters.
     */
    override val viewModel: MapViewModel by viewModel<SearchResultMapFragmentViewModelImpl> {
        parametersOf(requireActivity(), this)
    }

    /**
     * A tapped cluster opens the vacancy preview with its ids as an int array under "ids", so a
     * list [3, 7] is passed as intArrayOf(3, 7).
     */
    override fun setClusterItemIds(ids: ArrayList<Int>) {
        findNavController().navigateWithDefaults(
            R.id.search_result_map_fragment_to_vacancy_preview_fragment,
            Bundle().apply { putIntArray("ids", ids.toIntArray()) }
        )
    }

    /**
     * Lazy, so one options instance is built per fragment. Only scrolling is enabled, and
     * rotation, zoom, tilt and the compass are off.
     */
    private val searchMapOptions: MelrivelMapOptions by lazy {
        MelrivelMapOptions().apply {
            rotateEnabled = false
            scrollEnabled = true
            zoomEnabled = false
            tiltEnabled = false
            compassEnabled = false
        }
    }

    override fun getMapOptions(): MelrivelMapOptions = searchMapOptions

    /**
     * The "vacancy_search" parameter is passed to the quick-filter navigation view model when it
     * is created.
     */
    private val quickFilterNavigationViewModel: QuickFilterNavigationViewModel by viewModel<QuickFilterNavigationViewModelImpl> {
        parametersOf("vacancy_search")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_result_map, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the query action is consumed here. Any other item returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search_result_map_query) {
            viewModel.onSearchQueryClick()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onToolbarReady()
        // Back to the list when it is in the back stack, else open it.
        binding.fabList.setOnClickListener {
            // With inclusive set to false, popBackStack returns false when the list destination is
            // not on the back stack. The code then navigates forward to the list instead.
            if (!findNavController().popBackStack(R.id.searchResultListFragment, false)) {
                findNavController().navigate(SearchResultMapFragmentDirections.actionSearchResultMapToSearchResultList())
            }
        }

        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the query
        // action never appears.
        setHasOptionsMenu(true)

        binding.quickFilters.setOnFilterClickListener(quickFilterNavigationViewModel::onFilterClick)
        binding.quickFilters.setOnQuickFilterClickListener(quickFilterNavigationViewModel::onQuickFilterClick)

        // Linking lets Koin resolve the quick-filter view's dependencies from this fragment's
        // scope when its own scope lacks them.
        binding.quickFilters.scope.linkTo(scope)

        quickFilterNavigationViewModel.showFilter.observe(viewLifecycleOwner) {
            findNavController().navigateWithSafeArgs(
                ActionOnlyNavDirections(R.id.action_search_result_map_to_search_filter)
            )
        }

        quickFilterNavigationViewModel.showRegionSuggest.observe(viewLifecycleOwner) {
            findNavController().navigateWithSafeArgs(SearchResultMapFragmentDirections.globalActionToQuickFilterRegionSuggest())
        }

        quickFilterNavigationViewModel.showRadius.observe(viewLifecycleOwner) {
            findNavController().navigateWithSafeArgs(SearchResultMapFragmentDirections.globalActionToRadius(true))
        }

        viewModel.filterQueryLiveData.observe(viewLifecycleOwner) { query ->
            onFilterQueryChanged(query)
        }

        viewModel.openSearchSuggestEvent.observe(viewLifecycleOwner) { query ->
            showSearchSuggest(query)
        }
    }

    private fun onFilterQueryChanged(query: String?) {
        // A null, empty or whitespace-only query falls back to the default title, so "  " shows
        // the default string.
        val title = if (query == null || query.isBlank())
            requireContext().getString(R.string.filter_query_default)
        else
            query

        binding.toolbar.title = title
    }

    private fun showSearchSuggest(query: String?) {
        findNavController().navigateWithDefaults(
            R.id.action_search_result_map_fragment_to_search_suggest_fragment,
            bundleOf("query" to query)
        )
    }

    /**
     * Lets the navigation controller drive the toolbar's up button and title. The filter-query
     * observer then replaces that title.
     */
    private fun onToolbarReady() = binding.toolbar.setupWithNavController(findNavController())
}

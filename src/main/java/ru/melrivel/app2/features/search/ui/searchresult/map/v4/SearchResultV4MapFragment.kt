/*
 * Shows vacancy search results on a map by filling in the parts that BaseSearchResultMapFragment
 * leaves open: the view model, the layout and the map container. The view model is built lazily by
 * Koin from a location permission wrapper and a fused location client, both taken from the host
 * activity. When the user picks vacancies on the map, their ids go to the screen that lists
 * results by id.
 */
package ru.melrivel.app2.features.search.ui.searchresult.map.v4

import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.permission.LocationPermissionActivity
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.features.search.presentation.searchresult.map.v4.SearchResultMapFragmentViewModel
import ru.melrivel.app2.features.search.presentation.searchresult.map.v4.SearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.searchresult.map.base.BaseSearchResultMapFragment
import ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentDirections

class SearchResultV4MapFragment : BaseSearchResultMapFragment<SearchResultMapFragmentViewModel>() {

    /**
     * The lambda runs on first access to viewModel, so that must come after attach. The cast
     * throws ClassCastException if the host activity is not a LocationPermissionActivity.
     */
    override val viewModel: SearchResultMapFragmentViewModel by viewModel<SearchResultMapFragmentViewModelImpl>(parameters = {
        parametersOf(
            RxLocationPermission(requireActivity() as LocationPermissionActivity),
            LocationServices.getFusedLocationProviderClient(requireActivity())
        )
    })

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back after another screen changes it.
        requireActivity().title = getString(R.string.vacanсies_search_map_label)
    }

    override fun showVacanciesById(ids: List<Int>) {
        // The list becomes a primitive IntArray because the action argument takes one, e.g.
        // listOf(3, 7) becomes intArrayOf(3, 7). navigate throws IllegalArgumentException if the
        // current destination does not know this action.
        findNavController()
            .navigate(
                SearchResultFragmentDirections.actionSearchResultFragmentToSearchResultByIdFragment(
                    ids.toIntArray()
                )
            )
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_result_map

    override fun getMapContainerId(): Int = R.id.contentContainer
}

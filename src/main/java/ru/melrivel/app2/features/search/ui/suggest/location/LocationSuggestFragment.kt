/*
 * Lets the user pick one location suggestion, then hands its coordinates back to the previous
 * screen. The fragment-scoped view model gets the query and coordinates from the navigation
 * arguments and emits a chosen point through locationResult. On that emission, the point is
 * written into an activity-shared view model before navigating up. Its isLoading stream swaps the
 * input and list for a progress indicator.
 */
package ru.melrivel.app2.features.search.ui.suggest.location

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.xwray.groupie.Item
import suggestlocation.LocationSuggestViewModel
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl
import app.models.LocationSuggestData
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import app.location.suggest.LocationSuggestFragmentArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.features.search.presentation.suggest.location.LocationSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import suggestitem.SuggestItem

class LocationSuggestFragment : SingleChooseSuggestFragment<LocationSuggestData, LocationSuggestViewModel>() {

    /**
     * Deliberately empty here, because loading visibility is driven by observing isLoading in
     * onLoadingChange instead.
     */
    override fun setLoading(loading: Boolean) = Unit

    fun bindSubmitButton() {
        // Ties the toolbar's navigation icon to the nav controller's back stack.
        binding.toolbar.setupWithNavController(findNavController())
    }

    /**
     * Hands the base class the same instance used for observation below.
     */
    override val viewModel: LocationSuggestViewModel get() = suggestViewModel

    override fun createSuggestItem(data: SuggestResult<LocationSuggestData>): Item<*> {
        // A tap passes the selected data to the view model, which later emits through
        // locationResult.
        return SuggestItem({ suggestViewModel.onDataSelected(it) }, data)
    }

    // The view model receives the query and coordinates from the navigation arguments
    private val suggestViewModel: LocationSuggestViewModel by viewModel<LocationSuggestFragmentViewModelImpl> {
        parametersOf(
            navArgs.query,
            navArgs.coordinates,
        )
    }

    private val navArgs: LocationSuggestFragmentArgs by navArgs()

    /**
     * Activity-scoped, so the value set here outlives this fragment after it is popped.
     */
    private val sharedViewModel: SubwayRadiusSharedViewModelImpl by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSubmitButton()

        (suggestViewModel as? LifecycleObserver)?.let(viewLifecycleOwner.lifecycle::addObserver)

        suggestViewModel.locationResult.observe(viewLifecycleOwner, ::selectDataAndNavigateUp)

        suggestViewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChange)
    }

    private fun selectDataAndNavigateUp(data: MelrivelLatLng) {
        // Only latitude and longitude are carried over into the search location's geopoint.
        sharedViewModel.selectedSuggestLocation.value = DataSearchLocation(geopoint = DataLatLng(data.latitude, data.longitude))
        // Runs after the value is set, so the previous screen sees it when it resumes.
        findNavController().navigateUp()
    }

    /**
     * For example, true hides the input and list and shows the progress bar, and false does the
     * reverse.
     */
    private fun onLoadingChange(isLoading: Boolean) {
        binding.tilSuggestInput.visibility = if (isLoading.not()) View.VISIBLE else View.GONE
        binding.rvSuggestResult.visibility = if (isLoading.not()) View.VISIBLE else View.GONE
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}

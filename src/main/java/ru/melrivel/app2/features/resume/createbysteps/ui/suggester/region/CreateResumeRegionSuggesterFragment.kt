/*
 * Lets the user pick a region from a paging suggestion list. Selection goes through the view
 * model, which publishes the region on regionLiveData, and the fragment forwards each value as a
 * fragment result. The query from the navigation arguments seeds the view model. After the base
 * setup, the toolbar title, back icon and hint are set, and the base navigate-up listener stays in
 * place.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.region

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import common.CreateResumeRegionSuggesterFragmentArgs
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region.CreateResumeRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base.CreateResumeSingleChoosePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem

class CreateResumeRegionSuggesterFragment :
    CreateResumeSingleChoosePagingSuggestFragment<DataRegion, CreateResumeRegionSuggestFragmentViewModelImpl>() {

    private val args by navArgs<CreateResumeRegionSuggesterFragmentArgs>()

    /** The view model receives the query the field starts with. */
    override val viewModel: CreateResumeRegionSuggestFragmentViewModelImpl by viewModel {
        parametersOf(args.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.resume_field_region_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

        binding.etSuggestInput.hint = getString(R.string.location_detection_hint)

        // Tied to the view lifecycle, so the observer is removed with the view; a value already
        // held is delivered once the observer becomes active.
        viewModel.regionLiveData.observe(viewLifecycleOwner) {
            // The key is the runtime class's simple name, and the region is under "region"; the
            // listener must use both.
            setFragmentResult(
                this::class.java.simpleName,
                bundleOf("region" to it)
            )
        }
    }

    /**
     * Same body as the base, which this override only restates.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    /**
     * Keeps the base listener, so back goes through navigateUp.
     */
    override fun setupToolbar() = super.setupToolbar()

    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> {
        return RegionSuggestItem(data) {
            // Only reports the click to the view model; this fragment neither navigates nor posts
            // a result here.
            viewModel.onRegionSelected(it)
        }
    }
}

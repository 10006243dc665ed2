/*
 * Provides the city picker for a resume, built on the shared region suggester, which handles the
 * search and the suggestion list. When a suggestion is chosen, the region is sent back as a
 * fragment result under "city". While the view model reports loading, the result list is hidden
 * and a progress indicator is shown.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCitySuggesterFragmentViewModel
import ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCitySuggesterFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import fragmentresult.sendFragmentResult
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragmentV2

internal class ResumeCitySuggesterFragment : RegionSuggestFragmentV2<ResumeCitySuggesterFragmentViewModel>() {
    override val viewModel: ResumeCitySuggesterFragmentViewModel by viewModel<ResumeCitySuggesterFragmentViewModelImpl>()

    /**
     * The item may be null; in that case the bundle still carries the "city" key with a null
     * value.
     */
    override fun onSuggestSelected(item: DataRegion?) {
        sendFragmentResult(
            bundleOf(
                "city" to item
            ),
            this,
            "ResumeCitySuggesterFragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again if the view is recreated.
        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            binding.rvSuggestResult.isVisible = loading.not()
            binding.progress.isVisible = loading
        }
    }
}

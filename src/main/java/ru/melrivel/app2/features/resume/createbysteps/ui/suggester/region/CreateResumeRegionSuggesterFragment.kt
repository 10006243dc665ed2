package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.region

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.list.ListItem
import dialog.click.SettingDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region.CreateResumeRegionSuggestViewModel
import ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base.CreateResumeSingleChoosePagingSuggestFragment
import search.SuggestResult
import suggest3.SuggestRegionItem

class CreateResumeRegionSuggesterFragment :
    CreateResumeSingleChoosePagingSuggestFragment<DataRegion, CreateResumeRegionSuggestViewModel>() {

    private val settingDialog by lazy {
        SettingDialogBuilder(requireContext()).create()
    }

    private val args by navArgs<CreateResumeRegionSuggesterFragmentArgs>()

    /**
     * The view model receives the query, the activity and this fragment, in that order, presumably
     * for location permission handling.
     */
    override val viewModel: CreateResumeRegionSuggestViewModel by viewModel {
        parametersOf(
            args.query,
            requireActivity(),
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.resume_field_region_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

        binding.etSuggestInput.hint = getString(R.string.location_detection_hint)

        binding.abSecondaryAction.isVisible = true
        binding.abSecondaryAction.text = getString(R.string.location_detection_state_current)
        binding.abSecondaryAction.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_location_primary,
            0,
            0,
            0
        )
        binding.abSecondaryAction.setOnClickListener {
            viewModel.onGetCurrentLocation()
        }

        // Every region emission is published as a fragment result keyed by this class's simple
        // name under "region", so listeners must use the same key.
        viewModel.regionLiveData.observe(viewLifecycleOwner) {
            setFragmentResult(
                this::class.java.simpleName,
                bundleOf("region" to it)
            )
        }

        // While loading, the list and the current-location button are hidden so a second request
        // cannot be started mid-load.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { show ->
            binding.progress.isVisible = show
            binding.rvSuggestResult.isVisible = show.not()
            binding.abSecondaryAction.isVisible = show.not()
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // The dialog is created once lazily; this check stops repeated events from stacking
            // show calls on an already visible dialog.
            if (settingDialog.isShowing.not()) {
                settingDialog.show()
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    override fun setupToolbar() = Unit

    override fun createSuggestRowItem(data: SuggestResult<DataRegion>): ListItem<*> {
        // The region is stored before navigating back so the result is emitted through
        // regionLiveData.
        return SuggestRegionItem(data) {
            viewModel.setRegion(it)
            viewModel.router.back()
        }
    }
}

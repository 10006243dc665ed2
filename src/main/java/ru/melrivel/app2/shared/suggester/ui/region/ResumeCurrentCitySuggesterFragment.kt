/*
 * Picks a city for a resume and adds current-location lookup to the V2 paging region suggester.
 * The Koin view model is also used as a CitySuggestViewModel. The location button starts a lookup,
 * and the loading flag swaps the list for a progress bar. A permission-denied event opens a
 * dialog. A located region is returned just like a tapped one, under "city" through setResult.
 */
package ru.melrivel.app2.shared.suggester.ui.region

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.region.search2.CitySuggestViewModel
import app.region.search2.RegionSuggestViewModel
import app.util.setResult
import dialog.click.DialogBuilder
import navargs.ProfileCitySuggesterArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.presentation.region.ResumeCurrentCitySuggesterFragmentViewModelImpl
import search.suggest.SuggestViewModel

class ResumeCurrentCitySuggesterFragment : RegionSuggestFragmentV2<RegionSuggestViewModel>() {
    /**
     * The dialog is built on the first permission denial and then reused for later ones.
     */
    private val settingDialog: AlertDialog by lazy {
        DialogBuilder(requireContext()).build()
    }

    private val navArgs by navArgs<ProfileCitySuggesterArgs>()
    private val viewModel by viewModel<ResumeCurrentCitySuggesterFragmentViewModelImpl> {
        parametersOf(
            navArgs.data,
            requireActivity(),
            this as Fragment
        )
    }

    override fun getSuggestViewModel(): SuggestViewModel = viewModel

    override fun onSuggestItemSelected(item: DataRegion) {
        setResult(bundleOf("city" to item), this, "ResumeCurrentCitySuggesterFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentLocationButton.apply {
            visibility = View.VISIBLE
            // Each cast to CitySuggestViewModel requires the Koin instance to also be of that
            // type; otherwise it throws ClassCastException.
            setOnClickListener {
                (viewModel as CitySuggestViewModel).onCurrentLocationClick()
            }
        }
        binding.hintText.text = getString(R.string.region_activity_search_hint_text)
        (viewModel as CitySuggestViewModel).permissionDeniedEvent.observe(viewLifecycleOwner) {
            // Repeated denial events do not show the dialog again while it is already open.
            if (!settingDialog.isShowing) {
                settingDialog.show()
            }
        }

        (viewModel as CitySuggestViewModel).loading.observe(viewLifecycleOwner) { isLoading ->
            binding.rvSuggestResult.visibility = if (!isLoading) View.VISIBLE else View.GONE
            // Only one of list and progress is visible at a time: while loading, the spinner shows
            // and the results are hidden.
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        (viewModel as CitySuggestViewModel).regionEvent.observe(viewLifecycleOwner) {
            // This uses the same key and tag as onSuggestItemSelected, so the receiver gets a
            // located city in the same form as a chosen one.
            setResult(
                bundleOf("city" to it!!), this, "ResumeCurrentCitySuggesterFragment"
            )
        }

    }

}

/*
 * Picks the profile's current city on top of the paging region suggester. Its view model comes
 * from Koin, built with the navigation argument data, the host activity and this fragment. A
 * chosen region is handed back through setResult under the "city" key, tagged with this class's
 * name.
 */
package ru.melrivel.app2.shared.suggester.ui.region

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.region.search2.RegionSuggestViewModel
import app.util.setResult
import navargs.ProfileCitySuggesterArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.presentation.region.ResumeCurrentCitySuggesterFragmentViewModelImpl
import search.suggest.SuggestViewModel

class ProfileCurrentCitySuggesterFragment : RegionSuggestFragment<RegionSuggestViewModel>() {
    private val navArgs by navArgs<ProfileCitySuggesterArgs>()
    /**
     * The parameters, navArgs included, are read only when the view model is first accessed, and
     * requireActivity needs the fragment to be attached by then.
     */
    private val viewModel by viewModel<ResumeCurrentCitySuggesterFragmentViewModelImpl> {
        parametersOf(
            navArgs.data,
            requireActivity(),
            this as Fragment
        )
    }

    override fun getSuggestViewModel(): SuggestViewModel = viewModel

    override fun onSuggestItemSelected(item: DataRegion) {
        setResult(bundleOf("city" to item), this, "ProfileCurrentCitySuggesterFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hints are set after super.onViewCreated, so they are applied after the base view
        // setup has run.
        binding.searchField.hint = getString(R.string.profile_region_regionactivity_education_search_hint)
        binding.searchInput.hint = String()
    }
}

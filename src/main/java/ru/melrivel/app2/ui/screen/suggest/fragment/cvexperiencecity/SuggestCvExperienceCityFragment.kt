/*
 * Screen for picking a city for a CV experience entry from suggestions, then leaving.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecity

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestCvExperienceCityFragment : SuggestCityBaseFragment() {

    /**
     * Koin builds the implementation class, but the property is typed as the interface.
     */
    override val viewModel: SuggestCvExperienceCityFragmentViewModel by viewModel<SuggestCvExperienceCityFragmentViewModelImpl>()

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        // Runs the base click handling first, then returns to the previous screen.
        findNavController().navigateUp()
    }
}

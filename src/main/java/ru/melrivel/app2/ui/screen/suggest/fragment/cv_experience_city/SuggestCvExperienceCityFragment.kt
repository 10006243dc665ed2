/*
 * City-suggestion screen for a CV experience entry. Koin supplies its view model, and once the
 * base class handles a picked region the screen navigates back if a navController is present.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestCvExperienceCityFragment : SuggestCityBaseFragment() {

    override val viewModel: SuggestCvExperienceCityFragmentViewModel by viewModel<SuggestCvExperienceCityFragmentViewModelImpl>()

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        navController?.navigateUp()
    }
}

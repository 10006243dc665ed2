/*
 * City suggestion screen for the no-CV response flow, which navigates back once a region is
 * picked, after the base class has handled the click.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestRespondNoCvCityFragment : SuggestCityBaseFragment() {

    override val viewModel: SuggestRespondNoCvCityFragmentViewModel by viewModel<SuggestRespondNoCvCityFragmentViewModelImpl>()

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        navController?.navigateUp()
    }

}

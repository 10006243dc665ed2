/*
 * A CV personal-data city picker that reuses the shared city-suggest screen with its own view
 * model and closes itself once a suggestion is picked.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_personal_data_city

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestCvPersonalDataCityFragment : SuggestCityBaseFragment() {

    override val viewModel: SuggestCvPersonalDataCityFragmentViewModel by viewModel<SuggestCvPersonalDataCityFragmentViewModelImpl>()

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        // The base handling runs first and then the screen pops itself; if navController is null,
        // the screen stays open.
        super.onSuggestionItemClicked(data)
        // завершаем этот экран
        navController?.navigateUp()
    }
}

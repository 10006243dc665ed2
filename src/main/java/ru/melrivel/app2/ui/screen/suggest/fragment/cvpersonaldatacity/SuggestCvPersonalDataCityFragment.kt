/*
 * Reuses the base city search screen with its own view model, which stores the picked region in
 * the CV personal data, and closes the screen after a pick.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvpersonaldatacity

import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestCvPersonalDataCityFragment : SuggestCityBaseFragment() {
    /**
     * Built on first use without locking, so read it only from the main thread.
     */
    override val viewModel: SuggestCvPersonalDataCityFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SuggestCvPersonalDataCityFragmentViewModelImpl>()
    }

    override fun onSuggestionItemClicked(data: ApiV3RegionDictionaryEntry) {
        super.onSuggestionItemClicked(data)
        findNavController().navigateUp()
    }
}

package ru.melrivel.app2.ui.screen.suggest.fragment.base.city

import listitems.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel
import suggestitems.RegionItem

/**
 * Region suggestion screen: title and hint both use the city_hint string.
 */
abstract class SuggestCityBaseFragment : SuggestBaseFragment<ApiV3RegionDictionaryEntry, SuggestCityBaseFragmentViewModel>() {

    final override val titleRes: Int = R.string.city_hint
    final override val hintRes: Int = R.string.city_hint

    override fun getViewModel(): SuggestCityBaseFragmentViewModel = getCityViewModel()

    /**
     * Both accessors go through getCityViewModel, so a subclass overriding it swaps the view model
     * for the base fragment and its callers alike.
     */
    override fun getBaseViewModel(): SuggestCityBaseFragmentViewModel = getCityViewModel()

    /**
     * Tapping a region row goes through onSuggestionItemClicked, keeping the view model notified.
     */
    final override fun createItem(data: ApiV3RegionDictionaryEntry): Item {
        return RegionItem(data) {
            onSuggestionItemClicked(it)
        }
    }

    private val viewModelDelegate = viewModel<SuggestCityBaseFragmentViewModelImpl>()

    protected open fun getCityViewModel(): SuggestCityBaseFragmentViewModel {
        return viewModelDelegate.value
    }
}

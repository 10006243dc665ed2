/*
 * Specializes the suggest screen for regions. Both the toolbar title and the field hint use the
 * city_hint string. Each region entry becomes an ItemCitySuggestion row whose tap goes to
 * onSuggestionItemClicked, and the view model is taken from getCityViewModel.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base.city

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemCitySuggestion

abstract class SuggestCityBaseFragment : SuggestBaseFragment<ApiV3RegionDictionaryEntry>() {

    final override val titleResId: Int = R.string.city_hint
    final override val searchFieldHintResId: Int = R.string.city_hint

    /**
     * Goes through getCityViewModel, so a subclass overriding it swaps the view model for the base
     * fragment and its callers alike.
     */
    override val viewModel: SuggestCityBaseFragmentViewModel
        get() = getCityViewModel()

    final override fun createItem(data: ApiV3RegionDictionaryEntry): BaseListItem {
        return ItemCitySuggestion(data) {
            onSuggestionItemClicked(it)
        }
    }

    /**
     * Koin's lazy delegate creates the view model only when value is first read. That read happens
     * only in getCityViewModel, so a subclass that overrides it without calling super never
     * creates this instance.
     */
    private val viewModelDelegate = viewModel<SuggestCityBaseFragmentViewModelImpl>()

    protected open fun getCityViewModel(): SuggestCityBaseFragmentViewModel {
        return viewModelDelegate.value
    }
}

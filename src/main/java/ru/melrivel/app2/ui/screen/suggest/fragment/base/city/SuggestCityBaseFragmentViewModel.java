/*
 * Sets the suggest element type to ApiV3RegionDictionaryEntry, so suggestions, clicks and selected
 * items are all region entries.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base.city;

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry;
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel;

public interface SuggestCityBaseFragmentViewModel extends SuggestBaseFragmentViewModel<ApiV3RegionDictionaryEntry> {
}

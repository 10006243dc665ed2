/*
 * Contract for the v4 search result map view model, which adds nothing to its base.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.v4

import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModel

interface SearchResultMapFragmentViewModel : BaseSearchResultMapFragmentViewModel

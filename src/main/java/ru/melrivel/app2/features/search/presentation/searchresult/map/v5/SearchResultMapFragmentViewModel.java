/*
 * Adds a search entry point to the search-result map contract: onClickSearch reports the tap, and
 * two string streams give the query for opening suggestions and the current filter query.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.v5;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModel;

public interface SearchResultMapFragmentViewModel extends BaseSearchResultMapFragmentViewModel {

    @NotNull
    LiveData<String> getOpenSearchSuggest();
    @NotNull
    LiveData<String> getFilterQuery();

    void onClickSearch();
}

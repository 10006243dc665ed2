/*
 * A snippet-list view model that also gives the non-null id of the search the results belong to.
 */
package ru.melrivel.app2.ui.screen.searchresultbyid.fragment;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

public interface SearchResultByIdFragmentViewModel extends BaseSnippetListFragmentViewModel {

    @NotNull
    String getSearchId();
}

/*
 * A marker type that adds nothing to the snippet-list view model it extends for this screen.
 */
package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment;

import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

public interface SearchCompanyVacanciesFragmentViewModel extends BaseSnippetListFragmentViewModel {

}

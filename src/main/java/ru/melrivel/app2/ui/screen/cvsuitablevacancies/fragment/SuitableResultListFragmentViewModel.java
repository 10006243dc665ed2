/*
 * Adds no members, so the suitable-result list uses the base snippet list view model contract
 * unchanged.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment;

import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

public interface SuitableResultListFragmentViewModel extends BaseSnippetListFragmentViewModel {

}

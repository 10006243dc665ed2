/*
 * Fixes the single-list suggestion view model to String suggestions and adds a Unit signal for
 * moving to search results.
 */
package ru.melrivel.app2.features.search.presentation.suggest.search;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModel;

public interface SearchSuggestFragmentViewModel extends BaseSingleListSuggestFragmentViewModel<String> {
	@NotNull
	LiveData<Unit> getNavigateToSearchResult();
}

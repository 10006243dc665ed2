/*
 * Adds a navigate-back signal to the base region-suggestion contract; the Unit event carries no
 * data, only the request.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.filter;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel;

public interface FilterRegionSuggestFragmentViewModel extends BaseRegionSuggestFragmentViewModel {
	@NotNull
	LiveData<Unit> getNavigateBack();
}

/*
 * Extends the region-suggestion contract with a Unit signal asking the view to move to the filter
 * screen, with no data attached.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.quickfilter;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel;

public interface QuickFilterRegionSuggestFragmentViewModel extends BaseRegionSuggestFragmentViewModel {
    @NotNull
    LiveData<Unit> getNavigateToFilter();
}

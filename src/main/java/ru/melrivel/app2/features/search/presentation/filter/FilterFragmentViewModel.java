/*
 * Contract between the filter screen and its view model: the view observes filter groups, a result
 * count with its loading flag, and navigation events, then reports clicks and list layout changes
 * back through the on-methods.
 */
package ru.melrivel.app2.features.search.presentation.filter;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.utils.PositionOffset;
import ru.melrivel.app2.features.search.domain.models.filter.SearchFilterGroup;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Вью-модель для {@link FilterFragment}.
 */
public interface FilterFragmentViewModel extends BaseViewModel {

    @NotNull LiveData<List<SearchFilterGroup>> getFilters();

    @NotNull LiveData<Unit> getShowResultList();

    @NotNull LiveData<Unit> getShowSpecializations();

    @NotNull LiveData<Unit> getShowSubwayRadius();

    @NotNull LiveData<Unit> getShowIndustry();

    /**
     * Unlike the other navigation events, this one carries a String instead of Unit.
     */
    @NotNull LiveData<String> getShowRegionSuggester();

    @NotNull LiveData<Unit> getShowExclusion();

    @NotNull LiveData<Integer> getTotalCount();

    /**
     * Pairs with getTotalCount so the view can tell a pending count from a final one.
     */
    @NotNull LiveData<Boolean> isCountLoading();

    /**
     * Read directly rather than observed; null means no position is available.
     */
    @Nullable PositionOffset getScrollPosition();

    @Nullable Integer getListBottomPadding();

    void onRegionFilterClick(@Nullable String locationId);

    void onShowResultClick();

    void onClearFilterClick();

    void onSubwayRadiusClick();

    void onIndustryFiltersClick();

    void onSpecializationFiltersClick();

    void onExclusionWordClick();

    /**
     * Counterpart to getScrollPosition: the view reports its scroll state here.
     */
    void onScrollPositionChanged(@NotNull PositionOffset position);

    /**
     * Counterpart to getListBottomPadding: the view reports the padding it measured.
     */
    void onListBottomPaddingCalculated(int padding);
}

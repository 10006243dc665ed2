package viewmodels;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.filter3.FilterGroup;
import app.search.PositionOffset;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * View model of the search filter screens (BaseFilterFragment and its subclasses).
 */
public interface FilterViewModel extends BaseViewModel {

    @NotNull LiveData<List<FilterGroup>> getFilters();

    @NotNull LiveData<Integer> getTotalCount();

    /**
     * True while the total count for the current filter is being requested.
     */
    @NotNull LiveData<Boolean> getCountLoading();

    @Nullable PositionOffset getPositionOffset();

    void setPositionOffset(@NotNull PositionOffset positionOffset);

    @Nullable Integer getSelectedPosition();

    void setSelectedPosition(int pos);

    @NotNull LiveData<Object> getSpecializationsEvent();

    @NotNull LiveData<Object> getIndustryEvent();

    @NotNull LiveData<String> getRegionSuggesterEvent();

    @NotNull LiveData<Object> getSubwayRadiusEvent();

    @NotNull LiveData<Object> getExclusionEvent();

    @NotNull LiveData<String> getQueryEvent();

    void clearFilters();

    void onIndustryMore();

    void onSpecializationsMore();

    void onLocationSelected(@Nullable String locationName);

    void onMetroClick();

    void onIgnoreClick();

    void onQueryChanged(@Nullable String query);

    void submit();

    // The names BaseFilterFragment calls the same screen by. Where one is another name of a member
    // above, it hands on to that member; the rest are state and events of the fragment's own.

    /**
     * The reset item of the toolbar menu: clears the filters like {@link #clearFilters()}.
     */
    default void onResetClick() {
        clearFilters();
    }

    /**
     * The progress bar over the list: shown while the screen loads its facets.
     */
    @NotNull
    default LiveData<Boolean> getProgressVisible() {
        return isLoading();
    }

    /**
     * The list position to restore when the view is created again; null before the first scroll.
     */
    @Nullable
    default PositionOffset getScrollPosition() {
        return getPositionOffset();
    }

    default void onScrollPositionChanged(@NotNull PositionOffset positionOffset) {
        setPositionOffset(positionOffset);
    }

    /**
     * The list's bottom padding (space for the apply button) measured on an earlier view; null until
     * {@link #onListBottomPaddingChanged(int)} has stored one.
     */
    @Nullable Integer getListBottomPadding();

    void onListBottomPaddingChanged(int padding);

    /**
     * The specialization row: opens the specialization suggester like {@link #onSpecializationsMore()}.
     */
    default void onSpecializationClick() {
        onSpecializationsMore();
    }

    /**
     * The city row was tapped with the city it shows: opens the region suggester, which reads the
     * current region from the filter itself.
     */
    default void onCitySelected(@Nullable Integer cityId) {
        onLocationSelected(null);
    }

    /**
     * The header action of the location group: opens the region suggester.
     */
    default void onLocationActionClick() {
        onLocationSelected(null);
    }

    /**
     * The address (subway or radius) row: opens the subway-radius screen like {@link #onMetroClick()}.
     */
    default void onAddressClick() {
        onMetroClick();
    }

    /**
     * The keyword row: opens the keyword search with the query, like {@link #onQueryChanged(String)}.
     */
    default void onKeywordChanged(@Nullable String keyword) {
        onQueryChanged(keyword);
    }

    /**
     * The keyword search to open, with the current query.
     */
    @NotNull
    default LiveData<String> getOpenKeywordSearchEvent() {
        return getQueryEvent();
    }

    /**
     * The region suggester to open (the value is the query it starts with).
     */
    @NotNull
    default LiveData<String> getOpenRegionEvent() {
        return getRegionSuggesterEvent();
    }

    /**
     * The subway-radius screen to open; the value tells it whether the quick filter opened it.
     */
    @NotNull LiveData<Boolean> getOpenSubwayRadiusEvent();

    /**
     * The header action of the schedule group.
     */
    void onScheduleActionClick();

    @NotNull LiveData<Object> getOpenFromFilterEvent();

    @NotNull LiveData<Object> getOpenSalaryFilterEvent();

    @NotNull LiveData<Object> getOpenEulaEvent();
}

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
}

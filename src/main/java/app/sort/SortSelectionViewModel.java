/*
 * View model for the sort filter item. Subscription and filter updates come from
 * BaseSubscribeFilterItemViewModel, to which the constructor passes both dependencies unchanged.
 * Each of the four click handlers makes a single trackEvent call with a fixed event name and
 * changes no field of this class.
 */
package app.sort;

import app.filter.base.SearchFilterUpdater;
import app.filter2.BaseSubscribeFilterItemViewModel;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort;
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class SortSelectionViewModel extends BaseSubscribeFilterItemViewModel<Sort> implements SortSelection {


    public SortSelectionViewModel(BaseSubscribeSearchFilterUseCase baseSubscribeSearchFilterUseCase, SearchFilterUpdater updater) {
        super(baseSubscribeSearchFilterUseCase, updater);
    }

    @Override
    public final void onDistanceSortClick() {
        // trackEvent is a static helper that takes this view model as its first argument together
        // with the event name.
        BaseFilterItemViewModelImpl.trackEvent(this, "VACANCY-SEARCH-RESULTS_CLICK_SORT-DISTANCE");
    }

    @Override
    public final void onSalarySortClick() {
        BaseFilterItemViewModelImpl.trackEvent(this, "VACANCY-SEARCH-RESULTS_CLICK_SORT-SALARY");
    }

    @Override
    public final void onRelevanceSortClick() {
        BaseFilterItemViewModelImpl.trackEvent(this, "VACANCY-SEARCH-RESULTS_CLICK_SORT-RELEVANCE");
    }

    @Override
    public final void onDateSortClick() {
        BaseFilterItemViewModelImpl.trackEvent(this, "VACANCY-SEARCH-RESULTS_CLICK_SORT-DATE");
    }
}

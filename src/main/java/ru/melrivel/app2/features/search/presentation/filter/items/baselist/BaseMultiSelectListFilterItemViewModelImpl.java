/*
 * Base view model for a filter item in which the user can pick several list entries. init
 * subscribes to the search filter stream: each emission goes through a mapping stage built from
 * this instance and is given the background scheduler from SchedulerPool. It then reaches a
 * consumer built from this instance, while errors go to a shared handler object. Subclasses supply
 * loadRawData and mapToFilterData, and the resulting items are exposed through itemsLiveData.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.baselist;

import adapters.ItemMapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.input.DisposableUtils;

import app.filter2.BaseSubscribeFilterItemViewModel;

import filter2.FilterItemContract;

import app.rx.disposable.DisposableHolder;

import threading.SchedulerPool;

import app.filter.base.SearchFilterUpdater;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.List;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public abstract class BaseMultiSelectListFilterItemViewModelImpl<RawData> extends BaseSubscribeFilterItemViewModel<List<? extends FilterData>> implements FilterItemContract {

    public final BaseSubscribeSearchFilterUseCase<List<FilterData>> filterUseCase;
    /**
     * Starts with no value. getItemsLiveData returns this same instance, so observers attach to
     * one object for the view model's whole life.
     */
    public final MutableLiveData<List<FilterData>> itemsLiveData;

    public abstract FilterData mapToFilterData(RawData rawData);

    public abstract Single<List<RawData>> loadRawData();

    public BaseMultiSelectListFilterItemViewModelImpl(BaseSubscribeSearchFilterUseCase<List<FilterData>> filterUseCase, SearchFilterUpdater<List<FilterData>> searchFilterUpdater) {
        super(filterUseCase, searchFilterUpdater);

        this.filterUseCase = filterUseCase;
        this.itemsLiveData = new MutableLiveData<>();
    }

    @Override
    public final LiveData getItemsLiveData() {
        return itemsLiveData;
    }

    @Override
    public final void init() {
        DisposableHolder bag = getDisposableHolder();
        Observable<List<FilterData>> observableSearchFilter = this.filterUseCase.observeSearchFilter(false);
        BaseMultiSelectListFilterItemViewModelImpl$init$1 method = new BaseMultiSelectListFilterItemViewModelImpl$init$1((BaseMultiSelectListFilterItemViewModelImpl<Object>) this);
        ItemMapper flatMapFunction = new ItemMapper(method, 14);
        BaseMultiSelectListFilterItemViewModelImpl$init$2 errorFunction = BaseMultiSelectListFilterItemViewModelImpl$init$2.INSTANCE;
        BaseMultiSelectListFilterItemViewModelImpl$init$3 consumerFunction = new BaseMultiSelectListFilterItemViewModelImpl$init$3((BaseMultiSelectListFilterItemViewModelImpl<Object>) this);
        // Added to the holder from getDisposableHolder, which owns its lifetime.
        DisposableUtils.addTo(bag,
                SubscribersKt.k(observableSearchFilter.e(flatMapFunction).k(SchedulerPool.background), errorFunction, consumerFunction));
    }
}

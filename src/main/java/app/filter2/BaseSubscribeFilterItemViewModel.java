/*
 * Abstract base for search-filter item view models. The constructor passes the subscribe-filter
 * use case and the filter updater straight to the base implementation, and the class also declares
 * FilterItemView for the same value type V.
 */
package app.filter2;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public abstract class BaseSubscribeFilterItemViewModel<V> extends BaseFilterItemViewModelImpl<V> implements FilterItemView<V> {
    public BaseSubscribeFilterItemViewModel(BaseSubscribeSearchFilterUseCase interactor, SearchFilterUpdater filterUpdater) {
        super(interactor, filterUpdater);
    }
}

/*
 * Filter item base that passes its subscribe use case and updater up to
 * BaseFilterItemViewModelImpl. isDefaultValue always reports true, because the final defaultValue
 * field is set only in the constructor.
 */
package filter2;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

import app.filter.base.SearchFilterUpdater;

public abstract class BaseFilterItemViewModel<V> extends BaseFilterItemViewModelImpl<V> implements FilterItemContract<V> {
    public final boolean defaultValue;

    @Override
    public final boolean isDefaultValue() {
        return defaultValue;
    }

    public BaseFilterItemViewModel(BaseSubscribeSearchFilterUseCase<V> baseSubscribeSearchFilterUseCase, SearchFilterUpdater<V> searchFilterUpdater) {
        super(baseSubscribeSearchFilterUseCase, searchFilterUpdater);
        defaultValue = true;
    }

    /**
     * Ignores the flag here, so an item stays as it is unless a subclass overrides this method.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }
}

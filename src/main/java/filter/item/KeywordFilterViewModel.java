/*
 * String-valued filter item view model that implements KeywordFilterState.
 */
package filter.item;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class KeywordFilterViewModel extends BaseFilterItemViewModelImpl<String> implements
        KeywordFilterState {

    /**
     * It adds no behavior: the subscribe use case and the filter updater go unchanged to
     * BaseFilterItemViewModelImpl, which owns all state and logic.
     */
    public KeywordFilterViewModel(
            BaseSubscribeSearchFilterUseCase subscribeFilterInfoUseCase,
            SearchFilterUpdater searchFilterUpdater
    ) {
        super(subscribeFilterInfoUseCase, searchFilterUpdater);
    }
}

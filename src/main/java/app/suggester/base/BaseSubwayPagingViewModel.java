package app.suggester.base;

import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModelImpl;

/**
 * Base view model of a paging suggester.
 */
public abstract class BaseSubwayPagingViewModel<V> extends BasePagingSuggestFragmentViewModelImpl<V> {
}

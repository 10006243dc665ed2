package searchfilter

import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.features.search.presentation.quickfilter.items.base.BaseScopedQuickFilterItemViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * A quick filter chip that follows one search filter value through its use case and updater.
 */
abstract class FilterSubscription<T>(
    subscribeSearchFilterUseCase: BaseSubscribeSearchFilterUseCase<T>,
    searchFilterUpdater: SearchFilterUpdater<T>
) : BaseScopedQuickFilterItemViewModelImpl<T>(subscribeSearchFilterUseCase, searchFilterUpdater)

package ru.melrivel.app2.features.search.presentation.filter.items.query

import ru.melrivel.app2.features.search.domain.usecase.filter.query.SubscribeQueryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

/**
 * Query row of the search filter (QueryFilterItem): shows the query of the filter being edited.
 */
class QueryFilterViewModelImpl(
    getUseCase: SubscribeQueryFilterUseCase,
    setUseCase: UpdateQueryFilterUseCase
) : QueryFilterViewModel, BaseFilterItemViewModelImpl<String>(getUseCase, setUseCase)

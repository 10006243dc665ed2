/*
 * Filter item holding one FilterCity value. All reading and writing is inherited from the shared
 * base, which is given the city subscribe use case for current values and the update use case for
 * changes.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.city

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.city.SubscribeCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase

class CityFilterViewModelImpl(
    getUseCase: SubscribeCityFilterUseCase,
    setUseCase: UpdateCityFilterUseCase
) : CityFilterViewModel, BaseFilterItemViewModelImpl<FilterCity>(getUseCase, setUseCase)

/*
 * Binds FilterSubscription to FilterCity and implements CityFilterStore, so the city filter can be
 * handled through that store type.
 */
package search.filter.city;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

import searchfilter.FilterSubscription;

/**
 * Класс для подписки на изменения в фильтре города.
 */
public final class CityFilterSubscription extends FilterSubscription<FilterCity> implements CityFilterStore {
    /**
     * Passes both collaborators unchanged to FilterSubscription and adds no state of its own.
     */
    public CityFilterSubscription(BaseSubscribeSearchFilterUseCase baseSubscribeSearchFilterUseCase, SearchFilterUpdater updater) {
        super(baseSubscribeSearchFilterUseCase, updater);
    }
}

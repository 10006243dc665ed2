/*
 * Exposes paged results for a vacancy id, optional region id and query as LiveData by wrapping a
 * paging source in an androidx Pager. The stored API service and tracker are handed to every
 * source the Pager creates.
 */
package ru.melrivel.app2.features.vacancy.data.repository.similar;

import app.analytics.AnalyticsTracker;
import app.network.api.ApiV4Service;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import ru.melrivel.app2.features.vacancy.data.VacancyVelveRexPagingSource;

import app.factory2.ConfigRepository;

public final class SimilarVacancyRepositoryImpl implements ConfigRepository {

    public final ApiV4Service service;

    public final AnalyticsTracker mapper;

    public SimilarVacancyRepositoryImpl(ApiV4Service service, AnalyticsTracker mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public final LiveData getVelveRex(int vacancyId, Integer regionId, String query) {
        // Pages hold 10 items, the next load starts when 10 or fewer loaded items remain ahead,
        // and no null placeholders are shown. The factory builds a fresh source on each call
        // because a PagingSource cannot be reused once invalidated.
        return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(10, 10, false),
                () -> new VacancyVelveRexPagingSource(vacancyId, regionId, query, service, mapper)));
    }
}

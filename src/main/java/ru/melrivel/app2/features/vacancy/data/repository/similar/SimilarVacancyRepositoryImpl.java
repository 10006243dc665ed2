package ru.melrivel.app2.features.vacancy.data.repository.similar;

import app.analytics.AnalyticsTracker;
import app.network.api.ApiV4Service;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.f_2;
import androidx.paging.C_2;

import paging.PagingSettings;

import app.factory2.ConfigRepository;

public final class SimilarVacancyRepositoryImpl implements ConfigRepository {

    public final ApiV4Service service;

    public final AnalyticsTracker mapper;

    public SimilarVacancyRepositoryImpl(ApiV4Service service, AnalyticsTracker mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public final f_2 getVelveRex(int vacancyId, Integer regionId, String query) {
        // Pages are loaded ten items at a time; the pager wraps a fresh paging source built from
        // the vacancy id, region and query, and its flow is exposed as LiveData.
        return FlowLiveDataConversions.a(new C_2<>(new PagingSettings(10, 0, 0, 0, 58),
                new SimilarVacancyPagingRepositoryImpl$getVelveRex$1(vacancyId, regionId, query, this)).a);
    }
}

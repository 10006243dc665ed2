/*
 * Fetches statistics from apiService, whose call takes no request. Each successful reply is mapped
 * with StatisticsNetRepository$statistics$1.f through a HintMapFunction, and an error skips the
 * map.
 */
package ru.melrivel.app2.shared.repository.statistics;

import app.network.api.ApiV4Service;

import functions.HintMapFunction;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import stats.StatisticsRepository;

public final class StatisticsNetRepository implements StatisticsRepository {
    public final ApiV4Service apiService;

    public StatisticsNetRepository(ApiV4Service apiV4Service) {
        this.apiService = apiV4Service;
    }

    @Override
    public final SingleMap getStatistics() {
        Single response = this.apiService.getStatistics();
        return new SingleMap<>(response, new HintMapFunction(StatisticsNetRepository$statistics$1.f, 20));
    }
}

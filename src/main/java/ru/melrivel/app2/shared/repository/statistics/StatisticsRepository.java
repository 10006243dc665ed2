/*
 * Fetches statistics as a single RxJava emission and takes no arguments.
 */
package ru.melrivel.app2.shared.repository.statistics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.statistics.Statistics;

public interface StatisticsRepository {

    @NotNull
    Single<Statistics> statistics();

}

/*
 * Exposes statistics as a single-value RxJava stream that emits one Statistics object.
 */
package ru.melrivel.app2.shared.usecase.statistics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.statistics.Statistics;

public interface StatisticsUseCase {
    @NotNull
    Single<Statistics> statistics();
}

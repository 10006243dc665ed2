/*
 * Implements StatisticsUseCase by forwarding the statistics() call to the repository without
 * changing its result.
 */
package ru.melrivel.app2.shared.usecase.statistics

import io.reactivex.Single
import ru.melrivel.app2.components.models.statistics.Statistics
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository

/**
 * The repository is a public val, so callers can reach it directly and not only through
 * statistics().
 */
class StatisticsUseCaseImpl(val repository: StatisticsRepository) :
    StatisticsUseCase {

    override fun statistics(): Single<Statistics> {
        return repository.statistics()
    }

}

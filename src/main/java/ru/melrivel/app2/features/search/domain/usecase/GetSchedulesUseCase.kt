/*
 * Loads schedule items through the repository, passing only a limit, so the optional query stays
 * at its null default.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.entity.ScheduleItem
import ru.melrivel.app2.features.search.domain.repository.ScheduleRepository

class GetSchedulesUseCase(
    private val scheduleRepository: ScheduleRepository
) {
    operator fun invoke(limit: Int): Single<List<ScheduleItem>> {
        return scheduleRepository.loadData(limit)
    }
}

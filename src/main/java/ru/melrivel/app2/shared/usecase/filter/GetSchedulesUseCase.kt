/*
 * Loads the list of work schedules for one vacancy id through the schedule repository, returning
 * them as an RxJava Single.
 */
package ru.melrivel.app2.shared.usecase.filter

import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.shared.repository.filter.ScheduleRepository

/**
 * Юзкейс, для того, чтобы получить список графиков работы.
 */
class GetSchedulesUseCase(
    private val scheduleRepository: ScheduleRepository
) {

    /**
     * vacancyId goes to loadData unchanged, with no check here for zero or negative ids.
     */
    operator fun invoke(vacancyId: Int): Single<List<ScheduleItem>> = scheduleRepository.loadData(vacancyId)
}

/*
 * Hands out the operating schedules from the repository unchanged, adding no caching or mapping.
 */
package ru.melrivel.app2.shared.usecase.schedules

import io.reactivex.Single
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository

class GetOperationSchedulesUseCase(private val operatingScheduleRepository: OperatingScheduleRepository) {

    /**
     * Lacks the operator modifier, so callers must write invoke() explicitly.
     */
    fun invoke(): Single<List<DataOperatingSchedule>> {
        return operatingScheduleRepository.getOperatingSchedules()
    }
}

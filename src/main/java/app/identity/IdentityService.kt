package app.identity

import app.schedule.ScheduleItem
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository

/**
 * Source of the work hours options of the search filter (the filter's workHours); api gives them
 * as schedule items.
 */
class IdentityService(repository: OperatingScheduleRepository) {

    val api = Api(repository)

    class Api(private val repository: OperatingScheduleRepository) {

        /** At most count work hours options; with search, only those whose name holds it. */
        fun getSchedules(count: Int, search: String?): Single<List<ScheduleItem>> =
            repository.getWorkHours().map { hours ->
                hours
                    .filter { it.id != null && (search == null || it.name.contains(search, ignoreCase = true)) }
                    .take(count)
                    .map { ScheduleItem(it.id!!, it.name) }
            }
    }
}

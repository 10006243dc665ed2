package app.searchfilter.identity

import app.schedule.ScheduleItem
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository

/**
 * Source of the work schedule types that the search filter offers; api gives them as schedule
 * items.
 */
class ScheduleTypeRemoteSource(repository: OperatingScheduleRepository) {

    val api = Api(repository)

    class Api(private val repository: OperatingScheduleRepository) {

        /** At most count work schedule types; with search, only those whose name holds it. */
        fun getScheduleTypes(count: Int, search: String?): Single<List<ScheduleItem>> =
            repository.getWorkSchedules().map { schedules ->
                schedules
                    .filter { it.id != null && (search == null || it.name.contains(search, ignoreCase = true)) }
                    .take(count)
                    .map { ScheduleItem(it.id!!, it.name) }
            }
    }
}

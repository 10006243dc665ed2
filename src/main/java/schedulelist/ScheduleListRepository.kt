package schedulelist

import app.schedule.ScheduleItem
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository

/**
 * Source of the employment types that the search filter offers; api gives them as schedule items.
 */
class ScheduleListRepository(repository: OperatingScheduleRepository) {

    val api = Api(repository)

    class Api(private val repository: OperatingScheduleRepository) {

        /** At most count employment types; with search, only those whose name holds it. */
        fun getSchedules(count: Int, search: String?): Single<List<ScheduleItem>> =
            repository.getEmployments().map { employments ->
                employments
                    .filter { it.id != null && (search == null || it.name.contains(search, ignoreCase = true)) }
                    .take(count)
                    .map { ScheduleItem(it.id!!, it.name) }
            }
    }
}

package dictionary

import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository

/**
 * The newer schedule dictionaries of the wanted-work form, each read through [repository]
 * (work schedules, work hours, employment types).
 */
class GetWorkSchedulesUseCase(@JvmField val repository: OperatingScheduleRepository)

class GetWorkHoursUseCase(@JvmField val repository: OperatingScheduleRepository)

class GetEmploymentsUseCase(@JvmField val repository: OperatingScheduleRepository)

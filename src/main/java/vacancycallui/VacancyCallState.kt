package vacancycallui

import ru.melrivel.app2.components.models.phone.DataPhone

/** What the vacancy call dialog shows: the vacancy's phone, its phone list and whether the list is loading. */
data class VacancyCallState(
    val phone: String,
    val phones: List<DataPhone>,
    val isLoading: Boolean
)

package vacancycalldata

import ru.melrivel.app2.components.models.phone.DataPhone

/** The vacancy whose phones the call dialog loads, with the phones already known to be shown first. */
data class VacancyCallInitialData(
    val vacancyId: Int,
    val phone: String?,
    val phones: List<DataPhone>?
)

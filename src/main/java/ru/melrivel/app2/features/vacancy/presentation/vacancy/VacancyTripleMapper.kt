/*
 * Bundles a vacancy, its optional profession and the schedule list into one Triple in argument
 * order, so that three values can travel on as a single result.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import java.util.Optional
import kotlin.Triple
import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.vacancy.DataVacancy

class VacancyTripleMapper :
    (DataVacancy, Optional<Profession>, List<DataOperatingSchedule>) -> Triple<DataVacancy, Optional<Profession>, List<DataOperatingSchedule>> {
    /**
     * Nothing is copied or checked here. The Triple holds the same references it was given, so
     * later changes to the schedule list show through it.
     */
    override fun invoke(
        vacancy: DataVacancy,
        profession: Optional<Profession>,
        workSchedules: List<DataOperatingSchedule>
    ): Triple<DataVacancy, Optional<Profession>, List<DataOperatingSchedule>> =
        Triple(vacancy, profession, workSchedules)
}

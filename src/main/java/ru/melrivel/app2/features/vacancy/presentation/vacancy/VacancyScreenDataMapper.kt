/*
 * Assembles VacancyScreenData from the preloads and places passed in at call time plus the
 * vacancy, schedules and profession captured at construction. The A/B setting, the search id and
 * the stats repository are read from the view model on each call, so the result reflects their
 * values at that moment.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import com.google.android.play.core.appupdate.d_2
import gi0.VacancyPreloads
import gi0.VacancyScreenData
import gi0.SkillItem
import ru.melrivel.app2.components.models.profession.Profession
import java.util.Optional
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.plugin.abtest.AndroidVacancyQuestions

class VacancyScreenDataMapper(
    private val viewModel: VacancyFragmentViewModelImpl,
    private val vacancy: DataVacancy,
    private val workSchedules: List<DataOperatingSchedule>,
    private val profession: Optional<Profession>
) : (VacancyPreloads, List<Any?>) -> VacancyScreenData {
    override fun invoke(preloads: VacancyPreloads, places: List<Any?>): VacancyScreenData {
        val isQuestionsEnabled =
            viewModel.abTestSetting.getAndroidVacancyQuestions() ==
                AndroidVacancyQuestions.ENABLED
        // Takes the first schedule whose id matches the vacancy's operatingScheduleId, and gives
        // null when none matches or the list is empty.
        val workSchedule = workSchedules.firstOrNull { it.id == vacancy.operatingScheduleId }
        val searchId = viewModel.searchId
        // The captured Optional goes through d_2.x, and the result is cast to a nullable
        // Profession.
        val profession = d_2.x(profession) as Profession?
        val vacancyStats = viewModel.vacancyStatsRepository
        // Skills stay empty unless the vacancy-questions setting is exactly ENABLED.
        val skills = if (!isQuestionsEnabled) {
            emptyList()
        } else {
            // Pairs names with codes by index, so codes must have at least as many entries as
            // names. For example, names [a, b] with codes [x] throw an index-out-of-bounds
            // exception at index 1.
            vacancyStats.names.mapIndexed { i, name ->
                SkillItem(name, vacancyStats.codes[i])
            }
        }
        return VacancyScreenData(vacancy, workSchedule, searchId, places, preloads, profession, skills)
    }
}

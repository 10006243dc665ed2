/*
 * Copies the user's onboarding choices into the search filter. It reads the relocation flag and
 * the selected schedules, passes each to its filter update use case, and then applies the filter.
 * It returns the relocation flag paired with the ids of the chosen schedules.
 */
package ru.melrivel.app2.features.onboarding.domain.scenario

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase

class SetOnboardingFilterToSearchFilterScenario(
    private val getDisallowRelocationUseCase: GetOnboardingDisallowRelocationUseCase,
    private val getSchedulesUseCase: GetOnboardingSchedulesUseCase,
    private val updateRelocationFilterUseCase: UpdateRelocationFilterUseCase,
    private val updateScheduleFilterUseCase: UpdateScheduleFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase
) {
    operator fun invoke(): Pair<Boolean, Collection<Int>> {
        val relocation = getDisallowRelocationUseCase().isSelected
        // Only selected schedules pass the filter, and each becomes a FilterData marked true. For
        // example, if schedules 1 and 3 are selected out of 1 to 4, the result has two entries
        // with ids 1 and 3.
        val onboardingSchedules = getSchedulesUseCase().filter(OnboardingFilter::isSelected).map {
            val schedule = it.schedule
            FilterData(schedule.id, schedule.name, true)
        }
        updateRelocationFilterUseCase(relocation)
        updateScheduleFilterUseCase(onboardingSchedules)
        // The filter is applied only after both updates, so it includes the new relocation and
        // schedule values.
        applyFilterUseCase()
        // The returned ids follow the same order as the schedule items.
        return relocation to onboardingSchedules.map { it.id }
    }
}

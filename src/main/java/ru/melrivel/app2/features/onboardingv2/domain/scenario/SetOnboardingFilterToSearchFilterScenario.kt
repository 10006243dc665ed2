/*
 * Copies the onboarding choices into the search filter and applies it. It reads the relocation
 * flag and the schedule filters, turns each selected schedule into a FilterData marked selected,
 * and passes both to the shared filter update use cases before calling apply. It returns the
 * relocation flag with the selected schedule ids, in list order.
 */
package ru.melrivel.app2.features.onboardingv2.domain.scenario

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase

internal class SetOnboardingFilterToSearchFilterScenario(
    private val getOnboardingDisallowRelocationUseCase: GetOnboardingDisallowRelocationUseCase,
    private val getOnboardingSchedulesUseCase: GetOnboardingSchedulesUseCase,
    private val updateRelocationFilterUseCase: UpdateRelocationFilterUseCase,
    private val updateScheduleFilterUseCase: UpdateScheduleFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase
) {

    operator fun invoke(): Pair<Boolean, Collection<Int>> {
        val disallowRelocation = getOnboardingDisallowRelocationUseCase().isSelected
        val selectedSchedules = getOnboardingSchedulesUseCase()
            .mapNotNull {
                if (it.isSelected) {
                    with(it.schedule) {
                        FilterData(id = id, name = name, selected = true)
                    }
                } else {
                    null
                }
            }

        updateRelocationFilterUseCase(disallowRelocation)
        updateScheduleFilterUseCase(selectedSchedules)
        applyFilterUseCase()
        // Example: relocation true with schedules 3 and 5 selected yields true to [3, 5].
        return disallowRelocation to selectedSchedules.map { it.id }
    }
}

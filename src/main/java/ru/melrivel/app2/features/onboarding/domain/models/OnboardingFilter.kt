package ru.melrivel.app2.features.onboarding.domain.models

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem

/**
 * The two onboarding filter kinds share a mutable isSelected flag: RelocationFilter takes it from
 * its constructor, while ScheduleFilter starts unselected.
 */
sealed class OnboardingFilter {
    open var isSelected: Boolean = false

    data class ScheduleFilter(
        val schedule: ScheduleItem
    ) : OnboardingFilter()

    data class RelocationFilter(
        override var isSelected: Boolean
    ) : OnboardingFilter()
}

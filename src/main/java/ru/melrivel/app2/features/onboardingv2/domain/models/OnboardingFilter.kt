/*
 * Models a selectable onboarding filter: a schedule choice wrapping a ScheduleItem, or a
 * relocation flag overriding isSelected.
 */
package ru.melrivel.app2.features.onboardingv2.domain.models

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem

sealed class OnboardingFilter {
    open var isSelected: Boolean = false

    data class ScheduleFilter(val schedule: ScheduleItem) : OnboardingFilter()

    data class RelocationFilter(override var isSelected: Boolean) : OnboardingFilter()
}

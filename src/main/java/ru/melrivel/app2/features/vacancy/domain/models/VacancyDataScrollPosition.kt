/*
 * Pairs a VacancyData with an optional scroll PositionOffset.
 */
package ru.melrivel.app2.features.vacancy.domain.models

import ru.melrivel.app2.components.utils.PositionOffset

data class VacancyDataScrollPosition(
    val vacancyData: VacancyData,
    val scrollPosition: PositionOffset?,
)

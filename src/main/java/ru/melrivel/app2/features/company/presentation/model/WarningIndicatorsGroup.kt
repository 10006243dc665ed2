/*
 * Marks a health-indicator group as the warning kind. It hands the orange rectangle background and
 * the warning title string to CompanyHealthIndicatorsGroup, along with its marker and indicators.
 */
package ru.melrivel.app2.features.company.presentation.model

import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

internal data class WarningIndicatorsGroup(
    override val marker: Marker,
    override val indicators: List<DetailMarker>?
) : CompanyHealthIndicatorsGroup(
    R.drawable.rectangle_bg_orange,
    R.string.company_health_warning_indicators_title, marker, indicators
)

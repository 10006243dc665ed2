/*
 * Health group for a marker whose value is "green". It pairs the rectangle_bg_green background and
 * the good indicators title with the marker and its detail markers.
 */
package ru.melrivel.app2.features.company.presentation.model

import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class GoodIndicatorsGroup(
    override val marker: Marker,
    override val indicators: List<DetailMarker>?
) : CompanyHealthIndicatorsGroup(
    indicatorBackground = R.drawable.rectangle_bg_green,
    title = R.string.company_health_good_indicators_title,
    marker = marker,
    indicators = indicators
)

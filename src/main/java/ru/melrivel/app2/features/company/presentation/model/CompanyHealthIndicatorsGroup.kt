/*
 * Models a company-health section for one marker. The sealed base holds a background resource, a
 * title resource, the marker and its detail markers. The Marker extension below chooses which
 * subclass to build.
 */
package ru.melrivel.app2.features.company.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

sealed class CompanyHealthIndicatorsGroup(
    @DrawableRes val indicatorBackground: Int,
    @StringRes val title: Int,
    open val marker: Marker,
    open val indicators: List<DetailMarker>?
)

fun Marker.toCompanyHealthIndicatorsGroup(customMarkers: List<DetailMarker>?): CompanyHealthIndicatorsGroup? {
    /**
     * Keeps only the detail markers whose markerId equals this marker's id. A null list stays
     * null, which gives a group with null indicators.
     */
    val detailMarkers = customMarkers?.filter { it.markerId == id }
    /**
     * Any value other than these three, such as "blue", yields no group.
     */
    return when (this.value) {
        "green" -> GoodIndicatorsGroup(this, detailMarkers)
        "yellow" -> WarningIndicatorsGroup(this, detailMarkers)
        "red" -> AlarmIndicatorsGroup(this, detailMarkers)
        else -> null
    }
}

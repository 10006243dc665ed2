/*
 * Passes a marker and its optional detail list to IndicatorsGroup together with this group's fixed
 * icon and title resource ids.
 */
package company.indicators

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class WarningIndicatorsGroup(
    override val marker: Marker,
    override val indicators: ArrayList<DetailMarker>?
) : IndicatorsGroup(iconRes = 2131231669, titleRes = 2132017485, indicators = indicators, marker = marker)

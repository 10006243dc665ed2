/*
 * Passes a marker and its optional detail list to IndicatorsGroup together with this group's fixed
 * icon and title resource ids.
 */
package company.indicators

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class GoodIndicatorsGroup(
    override val marker: Marker,
    override val indicators: ArrayList<DetailMarker>?
) : IndicatorsGroup(iconRes = 2131231668, titleRes = 2132017484, indicators = indicators, marker = marker)

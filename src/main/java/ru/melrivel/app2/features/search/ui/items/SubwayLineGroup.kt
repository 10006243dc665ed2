/*
 * Builds an expandable subway line whose header is a SubwayLineItem and whose children are one
 * SubwayStationItem per station. A change to a single station refreshes the header's selected
 * state and is reported with radiusSelection true. Checking the line sets every station, reports
 * each one with false, then refreshes the header and reports the line once. Expanding the group
 * reports the header item.
 */
package ru.melrivel.app2.features.search.ui.items

import lists.SubwayRadiusSelection
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.domain.models.SubwayLine

class SubwayLineGroup(
    private val subwayLine: SubwayLine,
    private val onSubwayLineChanged: (subwayLine: SubwayLine) -> Unit,
    private val onStationSelected: (subwayStation: SubwayStation, radiusSelection: Boolean) -> Unit,
    private val onLineItemSelected: (subwayLine: SubwayLineItem) -> Unit
) : SubwayRadiusSelection(SubwayLineItem(subwayLine)) {

    /**
     * The lambda reads lineItem only when invoked, not when this field is initialized above it.
     */
    private val stationListener: (subwayStation: SubwayStation) -> Unit = {
        lineItem.checkSelectedState()
        onStationSelected(it, true)
    }

    private val lineItem: SubwayLineItem = getItem(0) as SubwayLineItem

    /**
     * A null station list gives a line with no children.
     */
    private val stationItems = subwayLine.subwayStations?.map { station ->
        SubwayStationItem(station, subwayLine.color, onSubwayStationSelectedChangeListener = stationListener)
    }.orEmpty()

    init {
        // add the station items as children of this group
        addAll(stationItems)
    }

    override fun onExpanded() {
        super.onExpanded()
        if (expanded) {
            onLineItemSelected(lineItem)
        }
    }

    /** The line's check box: every station of the line takes its state. */
    fun onLineChecked(checked: Boolean) {
        stationItems.forEach { item ->
            item.subwayStation.isSelected = checked
            item.notifyChanged(checked)
            onStationSelected(item.subwayStation, false)
        }
        lineItem.checkSelectedState()
        onSubwayLineChanged(subwayLine)
    }
}

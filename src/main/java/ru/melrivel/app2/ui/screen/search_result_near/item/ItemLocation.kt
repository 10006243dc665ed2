/*
 * Renders one search location as a clickable row that shows its name and a "+N км" distance label.
 * The label shows only when the location has a positive maxDistance. A tap anywhere on the row
 * calls onClick.
 */
package ru.melrivel.app2.ui.screen.search_result_near.item

import android.view.View
import kotlinx.android.synthetic.main.item_location.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemLocation(
    private val location: DataSearchLocation,
    private val onClick: () -> Unit
) : BaseListItem(R.layout.item_location) {

    /**
     * Falls back to the last available distance when maxDistance is null, zero or negative. For
     * example, 0 picks that last entry, but the label is then hidden.
     */
    private val displayDistance = location.maxDistance?.takeIf { it > 0 }
        ?: DataSearchLocation.availableDistances.last()

    override fun getItem(): Any {
        return location
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        view.location_name.text = location.name
        view.search_distance.text = "+$displayDistance км"
        // True only for a non-null value above zero, the same test displayDistance uses.
        val distanceAvailable =
            (location.maxDistance ?: 0).takeIf { it > 0 } != null
        view.search_distance.visibility = if (distanceAvailable) View.VISIBLE else View.GONE

        view.setOnClickListener {
            onClick()
        }
    }
}

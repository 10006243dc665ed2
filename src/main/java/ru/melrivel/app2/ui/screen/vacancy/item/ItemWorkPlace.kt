package ru.melrivel.app2.ui.screen.vacancy.item

import android.view.View

import kotlinx.android.synthetic.main.item_work_place.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.models.cv.DataWorkPlace
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemWorkPlace(
    private val dataWorkPlace: DataWorkPlace
) : BaseListItem(R.layout.item_work_place_stations) {

    override fun getItem(): DataWorkPlace {
        return dataWorkPlace
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        with(view) {
            textView_work_place_address.text = dataWorkPlace.address
            val metroSize = dataWorkPlace.metroList?.size ?: 0
            if (metroSize > 0) {
                // Only the first four stations get a colour circle, while the label counts all of
                // them. A station without a cssColor gets no circle.
                val metroCircleColorList = dataWorkPlace.metroList?.take(MAX_COLORS_IN_STATIONS_VIEW)?.mapNotNull { it.metroBranch.cssColor }.orEmpty()
                circleStackView_amount_of_metro_stations.visibility = View.VISIBLE
                textView_amount_of_metro_stations.visibility = View.VISIBLE
                circleStackView_amount_of_metro_stations.setColors(metroCircleColorList)
                // The total station count picks the plural form and also fills the number in the
                // string.
                textView_amount_of_metro_stations.text = view.context.resources.getQuantityString(R.plurals.plurals_station, metroSize, metroSize)
            } else {
                // These views are hidden here and shown again in the other branch, so a reused
                // view always matches its current work place.
                circleStackView_amount_of_metro_stations.gone()
                textView_amount_of_metro_stations.gone()
            }
        }
    }

    companion object {
        private const val MAX_COLORS_IN_STATIONS_VIEW = 4
    }
}

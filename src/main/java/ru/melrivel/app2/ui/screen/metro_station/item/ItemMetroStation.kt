/*
 * Binds one metro station to the shared item_check_box layout. The checkbox shows the station name
 * and the selected flag, the container is shown or collapsed by isVisible, and a tap on the root
 * passes this item to onClick.
 */
package ru.melrivel.app2.ui.screen.metro_station.item

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.checkbox.MaterialCheckBox

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroStation(
    val data: DataMetroStation,
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: (ItemMetroStation) -> Unit = {},
) : BaseListItem(R.layout.item_check_box) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<MaterialCheckBox>(R.id.check_box).apply {
            text = data.name
        }

        view.findViewById<MaterialCheckBox>(R.id.check_box).apply {
            // Reset from selected on every bind, so a reused view always shows the state this item
            // was built with.
            isChecked = selected
        }

        view.findViewById<FrameLayout>(R.id.container).apply {
            // GONE rather than INVISIBLE, so a hidden station takes no space in the list.
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        view.findViewById<ConstraintLayout>(R.id.root).apply {
            setOnClickListener {
                onClick(this@ItemMetroStation)
            }
        }
    }

    override fun getItem(): DataMetroStation {
        return data
    }
}

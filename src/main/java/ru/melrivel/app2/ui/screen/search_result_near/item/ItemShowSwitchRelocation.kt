/*
 * Shows a row with optional switch and relocation buttons. Each button is visible only when its
 * flag is true and forwards taps to its own callback. getItem returns the row object itself rather
 * than a data model.
 */
package ru.melrivel.app2.ui.screen.search_result_near.item

import android.view.View
import kotlinx.android.synthetic.main.item_show_switch_relocation.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemShowSwitchRelocation(
    private val canShowRelocation: Boolean,
    private val canShowSwitch: Boolean,
    private val onShowRelocationClick: () -> Unit,
    private val onShowSwitchClick: () -> Unit
) : BaseListItem(R.layout.item_show_switch_relocation){

    override fun getItem(): ItemShowSwitchRelocation {
        return this
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        with(view){
            show_switch.visibility = if (canShowSwitch) View.VISIBLE else View.GONE
            // The listener is set even when the button is GONE, but a GONE view receives no taps.
            show_switch.setOnClickListener { onShowSwitchClick() }
            show_relocation.visibility = if (!canShowRelocation) View.GONE
            else View.VISIBLE
            show_relocation.setOnClickListener { onShowRelocationClick() }
        }
    }

}

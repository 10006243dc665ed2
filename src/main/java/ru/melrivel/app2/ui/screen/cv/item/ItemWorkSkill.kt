/*
 * List row that shows one work skill's name in the item_work_skill layout, calls the supplied
 * handler when the row is tapped, and returns the wrapped record from getItem.
 */
package ru.melrivel.app2.ui.screen.cv.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.databinding.ItemWorkSkillBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemWorkSkill(
    private val data: DataCvWorkSkill,
    private val onClick: (ItemWorkSkill) -> Unit = {}
) : BaseListItem(R.layout.item_work_skill) {

    override fun renderView(view: View, positionInAdapter: Int) {
        val itemBinding = ItemWorkSkillBinding.bind(view)

        itemBinding.title.text = data.name
        // The handler receives this row, not the record, so it reads the data through getItem.
        itemBinding.root.setOnClickListener { onClick.invoke(this) }
    }

    override fun getItem(): DataCvWorkSkill = data
}

/*
 * Shows one CV skill as a chip, and its close icon reports the chip's adapter position to a delete
 * callback.
 */
package ru.melrivel.app2.ui.screen.cvskills.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.databinding.ItemSkillsChipBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCvSkills(val cvSkill: DataCvWorkSkill, private val onDelete: (position: Int) -> Unit = {}) :
    BaseListItem(R.layout.item_skills_chip) {
    override fun renderView(view: View, positionInAdapter: Int) {
        val view = ItemSkillsChipBinding.bind(view)

        view.skillEditCv.text = cvSkill.name
        view.skillEditCv.setOnCloseIconClickListener {
            // Sends the position given when the view was bound. It is not looked up again at click
            // time.
            onDelete(positionInAdapter)
        }
    }

    override fun getItem(): Any {
        return cvSkill
    }
}

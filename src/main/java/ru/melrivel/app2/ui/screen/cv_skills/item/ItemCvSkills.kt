/*
 * Renders one skill of a CV as a chip. Tapping the chip's close icon reports the row's adapter
 * position to onDelete, and the owner of the list performs the removal.
 */
package ru.melrivel.app2.ui.screen.cv_skills.item

import android.view.View

import com.google.android.material.chip.Chip

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataCvWorkSkill
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCvSkills(
    val cvSkill: DataCvWorkSkill,
    private val onDelete: (Int) -> Unit = {}
) : BaseListItem(R.layout.item_skills_chip) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<Chip>(R.id.skill_edit_cv).text = cvSkill.name

        view.findViewById<Chip>(R.id.skill_edit_cv)
            .setOnCloseIconClickListener {
                // The value sent is the position this row was bound at, not the skill itself.
                onDelete(positionInAdapter)
            }
    }

    override fun getItem(): Any {
        return cvSkill
    }
}

/*
 * A suggestion row for a professional skill in a single-choice suggest list. It shows the skill's
 * name, lets the base class handle binding and selection, and then removes the side padding and
 * sets a white background.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.graphics.Color
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.shared.suggester.databinding.ItemSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem

internal class ProfessionalSkillSuggestItem(
    suggestResult: SuggestResult<ProfessionalSkill>,
    onItemSelect: (ProfessionalSkill) -> Unit
) : SingleChooseSuggestItem<ProfessionalSkill>(suggestResult, onItemSelect) {
    /**
     * Read once when the item is built, so later binds reuse this string.
     */
    private val skillName = suggestResult.data.name

    override fun bind(viewBinding: ItemSearchSuggestBinding, position: Int) {
        // The base binding runs first, so the padding and background set below are applied after
        // it and win over anything it set.
        super.bind(viewBinding, position)
        // Zeroes only the left and right padding and keeps the current top and bottom values.
        viewBinding.tvSuggestSearchText.setPadding(
            0,
            viewBinding.tvSuggestSearchText.paddingTop,
            0,
            viewBinding.tvSuggestSearchText.paddingBottom
        )
        viewBinding.tvSuggestSearchText.setBackgroundColor(Color.WHITE)
    }

    override val suggestText: CharSequence get() = skillName
}

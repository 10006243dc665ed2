/*
 * Shows one dictionary skill as an autocomplete row and passes taps on its title to the callback.
 */
package ru.melrivel.app2.ui.screen.cvskills.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCvSkill
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

class ItemCvSkillAutocomplete(
    private val skill: DataDictionaryCvSkill,
    private val onClick: (skill: DataDictionaryCvSkill) -> Unit = {}
) : FilterableBaseListItem(R.layout.item_autocomplete, filter@{
    // A row passes the filter when the skill name contains the typed text, ignoring case; for
    // example, "kot" matches "Kotlin".
    return@filter skill.name.contains(it, true)
}) {
    override fun renderView(view: View, positionInAdapter: Int) {
        val view = ItemAutocompleteBinding.bind(view)

        view.title.text = skill.name
        // Only the title reacts to taps. The default onClick does nothing.
        view.title.setOnClickListener { onClick(skill) }
    }

    override fun getItem(): DataDictionaryCvSkill {
        return skill
    }
}

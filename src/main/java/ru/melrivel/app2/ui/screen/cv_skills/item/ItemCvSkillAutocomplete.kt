/*
 * Defines one row in an autocomplete list of skills. The row shows the skill's name and passes
 * that skill to onClick when tapped. The base class receives a predicate that matches when the
 * name contains the query, ignoring case.
 */
package ru.melrivel.app2.ui.screen.cv_skills.item

import android.view.View
import android.widget.TextView

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataDictionaryCvSkill
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

class ItemCvSkillAutocomplete(
    private val skill: DataDictionaryCvSkill,
    private val onClick: ((DataDictionaryCvSkill) -> Unit) = {}

) : FilterableBaseListItem(
    R.layout.item_autocomplete,
    { query: String -> skill.name.contains(query, true) }
) {


    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).text = skill.name
        view.findViewById<TextView>(R.id.title).setOnClickListener {
            onClick(skill)
        }
    }

    override fun getItem(): DataDictionaryCvSkill {
        return skill
    }


}

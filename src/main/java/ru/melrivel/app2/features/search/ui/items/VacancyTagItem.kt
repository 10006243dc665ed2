/*
 * Row showing one vacancy tag. The tag type number is both the Groupie item id and the value given
 * to the tag view on bind, so two items with the same type share an id.
 */
package ru.melrivel.app2.features.search.ui.items

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemVacancySnippetTagBinding

class VacancyTagItem(
    private val tagType: Int
) : Item(tagType.toLong()) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemVacancySnippetTagBinding.bind(viewHolder.itemView)
        binding.tag.setTagType(tagType)
    }

    override fun getLayout() = R.layout.item_vacancy_snippet_tag
}

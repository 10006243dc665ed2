/*
 * Groupie view-binding row that shows one vacancy tag by passing its tag type to the tag view.
 */
package ru.melrivel.app2.shared.snippet.ui.tag

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.shared.snippet.R
import ru.melrivel.app2.shared.snippet.databinding.ItemVacancySnippetTagBinding

/**
 * The tag type doubles as the item id, so items with the same type share an id.
 */
class VacancyTagItem(
    private val tagType: Int
) : BindableItem<ItemVacancySnippetTagBinding>(tagType.toLong()) {

    override fun bind(viewBinding: ItemVacancySnippetTagBinding, position: Int) {
        viewBinding.tag.setTagType(tagType)
    }

    override fun getLayout() = R.layout.item_vacancy_snippet_tag

    override fun initializeViewBinding(view: View) = ItemVacancySnippetTagBinding.bind(view)
}

/*
 * Shows a specialization group heading with its entry name and an arrow icon chosen from a fixed
 * expanded flag; tapping the row hands the header item to its callback.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.item

import android.view.View

import kotlinx.android.synthetic.main.item_specialization_header.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSpeciazalitionHeader(
    private val data: ApiSpecializationDictionaryEntry,
    private val isExpanded: Boolean,
    private val onClick: (ItemSpeciazalitionHeader) -> Unit = {},
) : BaseListItem(
    R.layout.item_specialization_header,
) {
    override fun getItem(): ApiSpecializationDictionaryEntry =
        data

    override fun renderView(view: View, positionInAdapter: Int): Unit = with(view) {
        title.text = data.name
        // Expanded shows the up arrow and collapsed shows the down arrow; the flag is a val, so a
        // new item is needed to flip it.
        ic_expand_indicator.setImageResource(if (isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp)

        root.setOnClickListener {
            onClick(this@ItemSpeciazalitionHeader)
        }
    }

}

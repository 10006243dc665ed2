/*
 * Renders a group header whose title and arrow come from fixed constructor values. A click hands
 * this header back so the view model can toggle its group and rebuild the list.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.databinding.ItemSpecializationHeaderBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSpeciazalitionHeader(
    private val data: ApiSpecializationDictionaryEntry,
    private val isExpanded: Boolean,
    private val onClick: (ItemSpeciazalitionHeader) -> Unit = {}
) : BaseListItem(R.layout.item_specialization_header) {

    override fun renderView(view: View, positionInAdapter: Int) {
        val binding = ItemSpecializationHeaderBinding.bind(view)

        binding.title.text = data.name
        // An up arrow marks an expanded group and a down arrow a collapsed one.
        binding.icExpandIndicator.setImageResource(
            if (isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp
            else R.drawable.ic_keyboard_arrow_down_black_24dp
        )

        binding.root.setOnClickListener {
            // The default callback does nothing, so a header built without one ignores clicks.
            onClick(this)
        }
    }

    override fun getItem(): ApiSpecializationDictionaryEntry {
        return data
    }
}

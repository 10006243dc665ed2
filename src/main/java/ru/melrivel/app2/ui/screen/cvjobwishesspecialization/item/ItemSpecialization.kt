/*
 * Renders one specialization as a checkbox row. Its checked and visible states are fixed when the
 * item is built, so the view model changes them only by creating new items.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.databinding.ItemCheckBoxBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSpecialization(
    private val data: ApiSpecializationDictionaryEntry,
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: ((ItemSpecialization) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    override fun renderView(view: View, positionInAdapter: Int) {
        val binding = ItemCheckBoxBinding.bind(view)

        binding.checkBox.isChecked = selected
        binding.checkBox.text =
            data.name.capitalize()
        // Collapsed rows are set to GONE rather than removed, so they take no space but keep their
        // place in the adapter list.
        binding.container.visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            // With no callback, the click does nothing.
            onClick?.invoke(this)
        }
    }

    override fun getItem(): ApiSpecializationDictionaryEntry {
        return data
    }
}

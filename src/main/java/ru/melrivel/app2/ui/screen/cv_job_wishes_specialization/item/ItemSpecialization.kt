/*
 * Shows one specialization dictionary entry as a check box row whose checked state and container
 * visibility come from fixed constructor values; tapping the row passes the item itself to the
 * optional callback.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.item

import android.view.View

import androidx.core.view.isVisible

import kotlinx.android.synthetic.main.item_check_box.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSpecialization(
    private val data: ApiSpecializationDictionaryEntry,
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: ((ItemSpecialization) -> Unit)? = null,
) : BaseListItem(
    R.layout.item_check_box,
) {

    override fun getItem(): ApiSpecializationDictionaryEntry =
        data

    override fun renderView(view: View, positionInAdapter: Int): Unit = with(view) {
        check_box.isChecked = selected
        check_box.text = data.name.capitalize()

        // Qualified because inside with(view) a bare isVisible would bind to the View's own
        // visibility property.
        container.isVisible = this@ItemSpecialization.isVisible
        root.setOnClickListener {
            onClick?.invoke(this@ItemSpecialization)
        }
    }

}

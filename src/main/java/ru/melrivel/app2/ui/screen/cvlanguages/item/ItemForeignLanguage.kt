/*
 * Shows one foreign language of a CV as a list row, with the level text in the edit field and the
 * language name as its hint. Tapping the end icon or the whole layout passes the row's
 * offerLanguageId to the delete or the open callback.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.databinding.ItemForeignLanguageBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemForeignLanguage(
    private val data: DataLanguage,
    private val onClick: (languageId: Int?) -> Unit,
    private val onDeleteClick: (languageId: Int?) -> Unit
) : BaseListItem(R.layout.item_foreign_language) {

    override fun renderView(view: View, positionInAdapter: Int) {
        ItemForeignLanguageBinding.bind(view).run {
            editTextForeignLanguage.setText(data.level)
            textInputForeignLanguage.hint = data.name
            foreignLanguageEndIcon.setOnClickListener {
                // The id is nullable and is passed on unchanged.
                onDeleteClick(data.offerLanguageId)
            }
            foreignLanguageLayout.setOnClickListener {
                onClick(data.offerLanguageId)
            }
        }
    }

    override fun getItem(): DataLanguage = data
}

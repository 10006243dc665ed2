/*
 * Shows one of the CV's foreign languages as a list row. The level fills the text field and the
 * language name becomes its hint. Taps on the row or on its end icon go to the caller's callbacks
 * along with the offer language id.
 */
package ru.melrivel.app2.ui.screen.cv_languages.item

import android.view.View

import kotlin.Unit

import kotlinx.android.synthetic.main.item_foreign_language.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemForeignLanguage(
    private val data: DataLanguage,
    private val onClick: (languageId: Int?) -> Unit,
    private val onDeleteClick: (languageId: Int?) -> Unit
) : BaseListItem(R.layout.item_foreign_language) {

    override fun getItem(): DataLanguage {
        return data
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        view.editText_foreign_language.setText(data.level)
        view.textInput_foreign_language.hint = data.name

        // Both callbacks receive offerLanguageId, which is nullable, so the caller decides what a
        // null id means.
        view.foreign_language_end_icon.setOnClickListener {
            onDeleteClick(data.offerLanguageId)
        }
        view.foreign_language_layout.setOnClickListener {
            onClick(data.offerLanguageId)
        }
    }
}

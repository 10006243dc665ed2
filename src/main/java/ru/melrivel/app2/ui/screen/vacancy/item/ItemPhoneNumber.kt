package ru.melrivel.app2.ui.screen.vacancy.item

import android.view.View

import kotlinx.android.synthetic.main.item_phone_number.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.models.DataPhone
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemPhoneNumber(
    private val dataPhone: DataPhone,
    private val onClick: (ItemPhoneNumber) -> Unit = {}
) : BaseListItem(R.layout.item_phone_number) {

    override fun getItem(): DataPhone {
        return dataPhone
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        view.textView_number.text = dataPhone.fullNumber
        // A null comment hides the commentary view, and a non-null one shows it again, so a
        // reused view that was hidden earlier becomes visible.
        if (dataPhone.comment == null) {
            view.textView_commentary.gone()
        } else {
            view.textView_commentary.text = dataPhone.comment
            view.textView_commentary.visibility = View.VISIBLE
        }
        // The listener passes this list item rather than the phone data, and it replaces any
        // listener set on a reused view.
        view.setOnClickListener {
           onClick.invoke(this)
        }
    }
}

package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that offers one choice among items: a title over a radio row per item, the current
 * one checked; a tap hands the item to onSelected and closes the sheet.
 */
class ChooseBottomSheetDialog<T>(
    context: Context,
    title: String,
    items: List<T>,
    selectedItem: T?,
    itemText: (T) -> String,
    private val onSelected: (T) -> Unit,
) : BottomSheetDialog(context, R.style.Theme_Melrivel_BottomSheetDialog_TransparentBackground) {

    init {
        val group = RadioGroup(context)
        items.forEach { item ->
            group.addView(RadioButton(context).apply {
                text = itemText(item)
                isChecked = item == selectedItem
                setOnClickListener {
                    onSelected(item)
                    dismiss()
                }
            })
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(group)
        })
    }
}

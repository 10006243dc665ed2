/*
 * Shows a bottom sheet with a radio group built from data.items, where checking the last option
 * reveals a text field for a custom variant. Typing into that field disables every radio button
 * until the text is cleared, which locks the choice in place. The action button reports either the
 * checked item or, when the field is showing, the item that userInputToItem builds from the
 * checked item and the typed text. It then dismisses the sheet.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import app.ui.binding2.SingleChooseCustomBinding
import dialog.SingleChooseDialogData
import androidx.appcompat.view.ContextThemeWrapper

class SingleChooseWithCustomVariantBottomSheetDialog<T>(
    context: Context,
    private val data: SingleChooseDialogData<T>,
    private val onSelectionChanged: (T) -> Unit,
    private val itemName: (T) -> String,
    private val userInputToItem: (T, String) -> T,
) : BottomSheetDialog(
    context,
    2132083010
) {
    private val content by lazy {
        SingleChooseCustomBinding.bind(
            layoutInflater.inflate(R.layout.dialog_single_choose_custom, null, false)
        )
    }

    /**
     * Pairs each built radio button with its item, in the order of data.items. The pairs are
     * created once, on first use, so init and every listener work with the same buttons.
     */
    private val radioButtons by lazy {
        data.items.mapIndexed { _, item ->
            MaterialRadioButton(
                ContextThemeWrapper(this@SingleChooseWithCustomVariantBottomSheetDialog.context, R.style.Theme_Melrivel_FrozenIcons),
                null
            ).apply {
                // The vertical margin is set above and below each button inside the group.
                val margin =
                    this@SingleChooseWithCustomVariantBottomSheetDialog.context.resources.getDimensionPixelSize(ru.melrivel.app2.shared.core.R.dimen.default_space_x4_2)
                val textPadding =
                    this@SingleChooseWithCustomVariantBottomSheetDialog.context.resources.getDimensionPixelSize(ru.melrivel.app2.shared.core.R.dimen.default_space_x4)
                val padding =
                    this@SingleChooseWithCustomVariantBottomSheetDialog.context.resources.getDimensionPixelSize(ru.melrivel.app2.shared.core.R.dimen.default_space_x3_2)
                layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        margin,
                        0,
                        margin
                    )
                }
                // Only the left and top padding are set here. The right and bottom padding keep
                // the button's current values.
                setPadding(textPadding, padding, paddingRight, paddingBottom)
                gravity = Gravity.CLIP_VERTICAL
                text = itemName(item)
            } to item
        }
    }

    init {
        setContentView(content.root)
        content.title.text = data.title
        content.radioGroup.apply {
            radioButtons.forEach {
                addView(it.first)
            }
        }
        content.customVariantLayout.apply {
            visibility = View.GONE
            hint = data.userVariantHint
        }
        content.customVariantInput.addTextChangedListener { text ->
            radioButtons.forEach {
                // Buttons stay enabled only while the text is null or empty. For example, typing
                // "a" disables all of them, and deleting it enables them again.
                it.first.isEnabled = text == null || text.isEmpty()
            }
        }
        // The custom field is visible only while the last button is checked. last() throws when
        // data.items is empty, so the list must hold at least one item.
        content.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            content.customVariantLayout.visibility =
                if (checkedId == radioButtons.last().first.id) View.VISIBLE else View.GONE
        }
        content.actionButton.apply {
            text = data.buttonText
            setOnClickListener {
                // The field's visibility stands for "last option checked", and it decides which
                // branch runs.
                val selected = content.customVariantLayout.visibility == View.VISIBLE
                if (selected) {
                    val item =
                        radioButtons.find { content.radioGroup.checkedRadioButtonId == it.first.id }
                            ?.second
                    if (item != null) {
                        // If the field is showing but empty, the sheet closes without reporting
                        // anything.
                        if (content.customVariantInput.text.isNullOrEmpty()) {
                            dismiss()
                            return@setOnClickListener
                        }
                        // The checked item, which is the last one, is combined with the typed text
                        // to form the reported variant.
                        val variant =
                            userInputToItem(item, content.customVariantInput.text.toString())
                        onSelectionChanged(variant)
                    }
                } else {
                    val item =
                        radioButtons.find { content.radioGroup.checkedRadioButtonId == it.first.id }
                            ?.second
                    // If no button is checked, the sheet closes without any callback.
                    if (item != null) {
                        onSelectionChanged(item)
                    }
                }
                // Reached on both branches, so every click that gets past the empty-text check
                // ends by closing the sheet.
                dismiss()
            }
        }
        behavior.state = 3
    }
}

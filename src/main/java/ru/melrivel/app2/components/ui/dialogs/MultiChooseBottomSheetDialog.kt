/*
 * Shows a bottom sheet with one checkbox row per entry in dialogData.items, and keeps a working
 * set of chosen items that starts from dialogData.selectedItems. Each toggle adds its item to that
 * set or removes it, and nothing is reported while the user toggles. The action button hands the
 * set to onSelectionChanged and dismisses the sheet. The close button only dismisses, so those
 * edits are dropped.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.RecyclerBinding
import ui.decoration.IncludingOffsetDecoration
import dialog.MultiChooseDialogData
import app.ui.items3.StringCheckBoxItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xwray.groupie.GroupieAdapter
import ru.melrivel.app2.components.ui.lists.items.SelectableData

class MultiChooseBottomSheetDialog<T>(
    context: Context,
    dialogData: MultiChooseDialogData<T>,
    private val itemText: (T) -> String,
    private val onSelectionChanged: (Set<T>) -> Unit
) :
    BottomSheetDialog(context, R.style.Theme_Melrivel_BottomSheetDialog_TransparentBackground) {

    /**
     * Working copy of the preselected items. Because it is a set, checking the same item twice
     * keeps one entry, and unchecking an item that is absent changes nothing.
     */
    private val selectedItems = dialogData.selectedItems.toMutableSet()

    /**
     * The layout is inflated without a parent on first access, and that first access is the
     * setContentView call in init.
     */
    private val content by lazy {
        RecyclerBinding.bind(
            layoutInflater.inflate(
                R.layout.part_recycler__root,
                null,
                false
            )
        )
    }

    init {
        setContentView(content.root)
        content.apply {
            with(recyclerView) {
                adapter = GroupieAdapter().apply {
                    // Each row takes its label from itemText. It starts checked when the working
                    // set already contains an item equal to it.
                    update(dialogData.items.map { item ->
                        StringCheckBoxItem(
                            selectableData = SelectableData(
                                data = itemText(item),
                                isSelected = selectedItems.contains(item)
                            ),
                            onCheckedChange = { selectableData ->
                                if (selectableData.isSelected) {
                                    selectedItems += item
                                } else {
                                    selectedItems -= item
                                }
                            }
                        )
                    })
                }
                val verticalSpace =
                    this@MultiChooseBottomSheetDialog.context.resources.getDimensionPixelSize(R.dimen.default_space_x4_2)
                val horizontalSpace =
                    this@MultiChooseBottomSheetDialog.context.resources.getDimensionPixelSize(R.dimen.default_space_2)
                // Offsets apply only to rows of the checkbox item layout, and the bottom offset
                // reuses horizontalSpace rather than verticalSpace.
                addItemDecoration(
                    IncludingOffsetDecoration(
                        left = horizontalSpace,
                        top = verticalSpace,
                        right = horizontalSpace,
                        bottom = horizontalSpace,
                        viewTypes = listOf(R.layout.item_checkbox_string)
                    )
                )
            }
            emptyText.text = dialogData.title
            actionButton.setOnClickListener {
                // Passes the working set itself, holding the selection as of this click, and the
                // sheet is dismissed right after.
                onSelectionChanged(selectedItems)
                dismiss()
            }
            closeButton.setOnClickListener { dismiss() }
        }
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

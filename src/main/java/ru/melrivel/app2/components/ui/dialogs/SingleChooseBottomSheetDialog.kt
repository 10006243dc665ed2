/*
 * Shows a bottom sheet with a title, a subtitle and one radio row per entry in data.items, and
 * closes as soon as a row is tapped. The rows live in a SaveResumeScenario section placed inside a
 * GroupAdapter. updateItems rebuilds every row from selectedItem and marks the row whose item
 * equals it. A tap stores the item, rebuilds the rows, reports the item through onSelectionChanged
 * and dismisses, so one tap gives exactly one selection.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.SingleChooseBinding
import ui.decoration.IncludingOffsetDecoration
import app.ui.items3.RadioButtonWithTextItem
import recycler.GroupAdapter
import recycler.SaveResumeScenario
import text.formatted
import views.setTextOrGone

internal class SingleChooseBottomSheetDialog<T>(
    context: Context,
    private val data: DialogData<T>,
    private val itemText: (T) -> String,
    val onSelectionChanged: (T) -> Unit
) :
    BottomSheetDialog(context, R.style.Theme_Melrivel_BottomSheetDialog_TransparentBackground) {

    /**
     * Section that holds the radio rows. It is filled only by updateItems and reaches the screen
     * through the GroupAdapter built in init.
     */
    private val adapter = SaveResumeScenario()
    /**
     * Starts from the preselected value in data. When that value is null, no row is marked.
     */
    private var selectedItem: T? = data.selectedItem as T?

    private val content by lazy {
        SingleChooseBinding.bind(layoutInflater.inflate(R.layout.dialog_single_choose, null, false))
    }

    init {
        setContentView(content.root)
        content.apply {
            recyclerView.apply {
                adapter = GroupAdapter().apply {
                    // The qualified reference selects the dialog's section field. Inside
                    // recyclerView.apply, a bare adapter would mean the RecyclerView's own
                    // property.
                    addSection(this@SingleChooseBottomSheetDialog.adapter)
                }
                val verticalSpace = this@SingleChooseBottomSheetDialog.context.resources.getDimensionPixelSize(ru.melrivel.app2.shared.core.R.dimen.default_space_x4_2)
                val horizontalSpace = this@SingleChooseBottomSheetDialog.context.resources.getDimensionPixelSize(ru.melrivel.app2.shared.core.R.dimen.default_space_2)
                addItemDecoration(
                    IncludingOffsetDecoration(
                    horizontal = horizontalSpace,
                    topIncluding = verticalSpace,
                    bottomIncluding = horizontalSpace,
                    topExcluding = 0,
                    excluded = listOf(R.layout.item_radio_button_with_text_4)
                ))
            }
            title.text = data.title
            subtitle.setTextOrGone(data.subtitle)
            closeButton.setOnClickListener {
                dismiss()
            }
            // Fills the list once at startup. After that, the list is refilled only when a row is
            // tapped.
            updateItems()
        }
        g().E(3)
        g().A(true)
    }

    private fun updateItems() {
        adapter.submit(
            data.items.map {
                // A null item is never marked, even when selectedItem is also null. Otherwise
                // equality decides, so an item equal to the preselected value shows as selected.
                RadioButtonWithTextItem(
                    text = itemText(it).formatted(),
                    isSelected = it?.equals(selectedItem) ?: false,
                    onClick = {
                        selectedItem = it
                        updateItems()
                        onSelectionChanged(it)
                        dismiss()
                    }
                )
            }
        )
    }

    /**
     * Input for the dialog. selectedItem is typed Parcelable rather than T and is cast to T? when
     * the dialog is created, and subtitle may be null.
     */
    data class DialogData<T>(
        val title: String,
        val items: List<T>,
        val selectedItem: Parcelable?,
        val subtitle: String?
    )
}

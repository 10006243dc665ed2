package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ru.melrivel.app2.R

/**
 * Plain list and alert dialogs that the legacy screens show (uiModule holds one instance).
 * [context] builds the dialogs that their callers pass no context to.
 */
class QuickDialogs(private val context: Context) {

    /** A single-choice list; [onItemSelected] gets the chosen entry and the dialog closes. */
    fun <T> displaySingleSelectDialog(
        context: Context,
        allData: List<T>,
        preSelectedItemIndex: Int,
        nameExtractor: (T) -> String,
        onItemSelected: (T) -> Unit
    ) {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(allData.map(nameExtractor).toTypedArray(), preSelectedItemIndex) { dialog, which ->
                onItemSelected(allData[which])
                dialog.dismiss()
            }
            .show()
    }

    /** A multi-choice list, [isSelected] one flag per entry; OK passes the checked entries. */
    fun <T> displayMultiSelectDialog(
        context: Context,
        data: List<T>,
        isSelected: BooleanArray,
        nameExtractor: (T) -> String,
        onItemsSelected: (List<T>) -> Unit
    ) {
        val checked = isSelected.copyOf(data.size)
        AlertDialog.Builder(context)
            .setMultiChoiceItems(data.map(nameExtractor).toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onItemsSelected(data.filterIndexed { index, _ -> checked[index] })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The offer to sign in next time; either button runs its callback. */
    fun createNextAuthDialog(onPositive: () -> Unit, onNegative: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(R.string.quick_dialogs_next_auth_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
            .create()

    /** A message with an OK button. */
    fun createAlertDialog(context: Context, @StringRes message: Int): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        /** A titled message; OK runs [onOk]. */
        fun info(context: Context, title: String, message: String, onOk: () -> Unit) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
                .show()
        }
    }
}

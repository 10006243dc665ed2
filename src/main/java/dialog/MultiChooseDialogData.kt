/*
 * Holds the title, button text, options and preselected set for a multi-choice dialog.
 */
package dialog

data class MultiChooseDialogData<T>(
    val title: String,
    val buttonText: String,
    val items: List<T>,
    val selectedItems: Set<T>
)

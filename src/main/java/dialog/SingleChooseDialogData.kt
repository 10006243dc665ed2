/*
 * Holds the title, button text, hint for a user-entered variant, and options for a single-choice
 * dialog.
 */
package dialog

data class SingleChooseDialogData<T>(
    val title: String,
    val buttonText: String,
    val userVariantHint: String,
    val items: List<T>,
)

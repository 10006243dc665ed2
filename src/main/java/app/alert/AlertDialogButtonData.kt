/*
 * Pairs a button label with the action run when that button is clicked.
 */
package app.alert

data class AlertDialogButtonData(
    val text: String,
    val onClick: () -> Unit
)

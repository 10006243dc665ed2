/*
 * Data for the decline-response dialog: the vacancy name and the reason texts to list.
 */
package app.vacancy.dialog

data class DeclineResponseDialogData(val vacancyName: String, val reasons: List<String>)

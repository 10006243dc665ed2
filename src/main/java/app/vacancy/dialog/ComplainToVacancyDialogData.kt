/*
 * Data for the vacancy complaint dialog: the vacancy name and the reason texts to offer.
 */
package app.vacancy.dialog

data class ComplainToVacancyDialogData(
        val vacancyName: String,
        val reasons: List<String>
)

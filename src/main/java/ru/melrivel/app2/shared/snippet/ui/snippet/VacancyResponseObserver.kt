/*
 * Reacts to each search id it receives by logging an analytics event for the vacancy snippet and
 * then showing a two-button dialog. The accept and cancel handlers get the same attribute map that
 * was logged, and the cancel handler also gets the search id.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import androidx.lifecycle.Observer
import dialogs.CenteredMessageDialog
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.shared.snippet.R
import ru.melrivel.app2.components.models.search.DataSearchId
import app.views.VacancyViewHolder

class VacancyResponseObserver(
    private val vacancyItem: VacancyItem,
    private val viewHolder: VacancyViewHolder
) : Observer<DataSearchId> {

    override fun onChanged(vacancySearchId: DataSearchId) {
        val context = viewHolder.container.context
        // Inside run the vacancy item is the receiver. So vacancyId and analyticsLazy are read
        // from it, and `this` passed to both handlers is that item.
        vacancyItem.run {
            val vacancyId = this.vacancyId
            val authAction = AuthAction.CALL.value
            val sourcePoint = "vacancy_snippet"
            // The map is built once and shared by the event and both handlers, so all three report
            // the same vacancy id, source and source point.
            val attr = mapOf(
                "vacancy_id" to vacancyId,
                "source" to authAction,
                "source_point" to sourcePoint
            )
            analyticsLazy.value.logEvent(
                "VACANCY_SNIPPET",
                "RESPONSE-CONTACTS-POPUP_SHOW_PAGE",
                attr
            )
            val title = context.getString(R.string.response_motivation_dialog_title)
            val description = context.getString(R.string.response_motivation_dialog_description)
            val cancelLabel = context.getString(R.string.response_motivation_dialog_cancel)
            val acceptLabel = context.getString(R.string.response_motivation_dialog_accept)
            // A new dialog is built and shown on every onChanged call, so each emission opens
            // another dialog.
            CenteredMessageDialog.Builder(
                context = context,
                title = title,
                description = description,
                isTwoButtons = true,
                acceptButtonLabel = acceptLabel,
                cancelButtonLabel = cancelLabel,
                onAccept = ShowResponseMotivationAccept(this, attr),
                onCancel = ShowResponseMotivationCancel(this, attr, vacancySearchId)
            ).create().show()
        }
    }
}

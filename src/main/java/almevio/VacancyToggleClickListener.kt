/*
 * Reports a click as onRespondedClick when built with enabled true, and as onRespondClick
 * otherwise. The flag is fixed at construction, so the listener must be rebuilt when the state
 * changes.
 */
package almevio

import android.view.View
import app.vacancy.viewmodel.VacancyListener

class VacancyToggleClickListener(
    private val listener: VacancyListener,
    private val enabled: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (enabled) {
            true -> listener.onRespondedClick()
            else -> listener.onRespondClick()
        }
    }
}

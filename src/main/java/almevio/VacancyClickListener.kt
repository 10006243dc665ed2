/*
 * Forwards every click to onCallClick, passing the enabled flag fixed when the listener was built.
 */
package almevio

import android.view.View
import app.vacancy.viewmodel.VacancyListener

class VacancyClickListener(
    private val listener: VacancyListener,
    private val enabled: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) = listener.onCallClick(enabled)
}

/*
 * A task that runs one of two actions on a source object, picked by an int code.
 */
package ui.actions

import analytics.ResumeAnalytics
import ru.melrivel.app2.features.auth.presentation.login.sberfirst.SberFirstLoginViewModelImpl
import tasks.Task2

class SberFirstOrClearRunnable(
    val source: Any,
    val action: Int,
) : Task2 {

    override fun run() {
        // Code 0 treats source as the login view model and sets its progress state to true. Any
        // other code treats it as ResumeAnalytics and clears its entries. A source of the wrong
        // type throws ClassCastException.
        when (action) {
            0 -> (source as SberFirstLoginViewModelImpl).progressState.setState(true)
            else -> (source as ResumeAnalytics).entries.clear()
        }
    }
}

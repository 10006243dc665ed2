package vacancycallui

import kotlinx.coroutines.flow.StateFlow

/** The vacancy call dialog: its phones, a tap on one of them and the autoresponse offer after the dialog. */
interface VacancyCallViewModel {

    val state: StateFlow<VacancyCallState>

    /** Called when the dialog is done; shows the autoresponse motivation when it is offered. */
    fun onCallAvailabilityChecked()

    fun callPhone(phone: String)
}

/*
 * Posts a registration or authorization event, chosen by isRegistration, to the scenario user
 * API's auth events, then clears that API's storage, in that order.
 */
package app.captcha

import callbacks.Task2
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario

class AuthEventRunnable(
    @JvmField val scenario: ProcessAuthDataScenario,
    @JvmField val isRegistration: Boolean,
) : Task2 {

    override fun run() {
        val event = if (isRegistration) AuthEvent.REGISTRATION else AuthEvent.AUTHORIZATION
        this.scenario.userApi.config.authEvents().post(event)
        this.scenario.userApi.storage.clear()
    }

}

/*
 * Task that, when run, saves token and tokenV3 together through the scenario's auth API token
 * storage.
 */
package app.captcha

import callbacks.Task2
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario

class TokenSaveRunnable(
    @JvmField val scenario: ProcessAuthDataScenario,
    @JvmField val token: String,
    @JvmField val tokenV3: DataApiV3Token,
) : Task2 {

    override fun run() {
        scenario.authApi.tokenStorage.saveTokens(token, tokenV3)
    }

}

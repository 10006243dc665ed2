/*
 * Suspend function object that calls refresh on the source of ProcessAuthDataScenario's
 * authDataRepository each time it is invoked.
 */
package ru.melrivel.app2.shared.scenarios

import kotlinx.coroutines.CoroutineScope

// Synthetic class for a suspend lambda
internal class ProcessAuthDataScenarioSaveTokenAndLoadUser3(
    private val scenario: ProcessAuthDataScenario
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scenario.authDataRepository.source.refresh()
    }
}

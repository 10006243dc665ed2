/*
 * Function object that saves a User through one of two repositories of ProcessAuthDataScenario.
 * The repository is fixed at construction by the primary flag, and the object returns whatever
 * saveUser returns.
 */
package ru.melrivel.app2.shared.scenarios

import app.deleteuser.User

// Synthetic class for Function1
internal class ProcessAuthDataScenarioSaveTokenAndLoadUser2(
    private val scenario: ProcessAuthDataScenario,
    private val primary: Boolean
) : Function1<User, Any?> {
    override fun invoke(user: User): Any? {
        return if (primary) {
            scenario.regionRepository.source.saveUser(user)
        } else {
            scenario.filterRepository.source.saveUser(user)
        }
    }
}

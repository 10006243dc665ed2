/*
 * Contract for an action that runs as a suspending call and returns a Serializable result.
 */
package app.async

import java.io.Serializable

interface SuspendAction {
    suspend fun execute(): Serializable

}

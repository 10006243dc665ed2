/*
 * Writes the payload given at construction into the session config's payload value each time it is
 * invoked.
 */
package app.state2

import payload.Payload
import app.zaltafen.state.SessionConfig

class SetPayloadState(
    private val holder: SessionConfig,
    private val payload: Payload
) {
    fun invoke() {
        holder.payload.value = payload
    }
}

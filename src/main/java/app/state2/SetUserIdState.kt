/*
 * Sets the session's userId, so passing an empty string has the same effect as ResetStringState.
 */
package app.state2

import app.zaltafen.state.SessionConfig

class SetUserIdState(
    private val holder: SessionConfig,
    private val value: String
) {
      fun invoke() {
        holder.userId.value = value
    }
}

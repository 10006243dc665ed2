/*
 * Clears the session's userId by setting it to an empty string.
 */
package app.state2

import app.zaltafen.state.SessionConfig

class ResetStringState(
    private val holder: SessionConfig
) {
      fun invoke() {
          holder.userId.value = ""
    }
}

/*
 * Copies the string given at construction into the session config's text value.
 */
package app.state2

import app.zaltafen.state.SessionConfig

class SetTextState(
    private val holder: SessionConfig,
    private val value: String
) {
      fun invoke() {
        holder.text.value = value
    }
}

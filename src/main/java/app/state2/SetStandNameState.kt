/*
 * Puts the stand name into the session config's standName value, so repeated calls write the same
 * name again.
 */
package app.state2

import app.zaltafen.state.SessionConfig
import zaltafen.sdk.global.models.StandName

class SetStandNameState(
    private val holder: SessionConfig,
    private val name: StandName
) {
    fun invoke() {
        holder.standName.value = name
    }
}

/*
 * Stores the click listener given at construction into the session config's item value, replacing
 * whatever was there.
 */
package app.state2

import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import app.zaltafen.state.SessionConfig

class SetFlowValue(
    private val holder: SessionConfig,
    private val item: MultiChooseSecondaryClickListener
) {
      fun invoke() {
        holder.item.value = item
    }
}

package app.state2

import listeners.MultiChooseSecondaryClickListener
import session.SessionConfig

class SetFlowValue(
    private val holder: SessionConfig,
    private val item: MultiChooseSecondaryClickListener
) {
      /**
       * Replaces the session's current listener with the one given here.
       */
      fun invoke() {
        holder.item.value = item
    }
}

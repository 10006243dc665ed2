package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl

/**
 * A Modifier node that forwards focus changes to onFocusChanged, passing each new state only when
 * it differs from the last one seen.
 */
internal class FocusStateNode : Modifier.Node(), FocusStateListener {
    /**
     * This must be assigned before the first state change, or reading it throws.
     */
    lateinit var onFocusChanged: (FocusStatus) -> Unit
    var focusState: FocusStateImpl? = null

    override fun onFocusStateChanged(focusState: FocusStateImpl) {
        // Repeated reports of an equal state are dropped.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}

/*
 * Wraps a native KeyEvent. Equality and the hash code both delegate to the wrapped event, so two
 * wrappers of the same event compare equal.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}

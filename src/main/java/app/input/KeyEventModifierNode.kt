/*
 * Receives key and preview key events as a Compose modifier node and passes each one, wrapped in a
 * new KeyEventWrapper, to its callback. An unset callback reports the event as unhandled.
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.Modifier

internal class KeyEventModifierNode : Modifier.Node(), KeyInputHandler {
	var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
	var onPreviewKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
	
	override fun onKeyEvent(event: KeyEvent): Boolean {
		return onKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
	}
	
	override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
		return onPreviewKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
	}
}

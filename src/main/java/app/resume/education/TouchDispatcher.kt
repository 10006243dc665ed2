/*
 * Turns a touch gesture into one action when the finger lifts (ACTION_UP): one variant runs a
 * callback, the other forwards a click to an EditText.
 */
package app.resume.education

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class TouchDispatcher private constructor(private val target: Any, private val kind: Int) : View.OnTouchListener {

    constructor(lambda: Function0<Unit>) : this(lambda, 0)
    constructor(editText: EditText) : this(editText, 1)

    // Acts when the finger is lifted; only the action variant consumes the event
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                val lambda = target as Function0<Unit>
                if (event.action == MotionEvent.ACTION_UP) lambda.invoke()
                // Returning true consumes every event of the gesture, so the view's own touch
                // handling never runs.
                true
            }
            else -> {
                val editText = target as EditText
                if (event.action == MotionEvent.ACTION_UP) editText.performClick()
                // Returning false lets the EditText's own touch handling still run after
                // performClick.
                false
            }
        }
}

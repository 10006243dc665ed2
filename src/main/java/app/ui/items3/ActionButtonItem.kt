/*
 * List row holding one action button. bind writes the title, applies the fixed PRIMARY_LIGHT_BLUE
 * style and installs a click listener that calls onClick. It works on the FrameActionBinding
 * created by initializeViewBinding.
 */
package app.ui.items3

import android.view.View
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.FrameActionBinding
import ru.melrivel.app2.components.ui.view.ActionButton

class ActionButtonItem(
    private val title: String,
    private val onClick: () -> Unit
) : BindableItem() {

    private val styleState = ActionButton.StyleState.PRIMARY_LIGHT_BLUE

    // The layout of its binding (FrameActionBinding: a frame holding the action button)
    override fun getLayout(): Int {
        return R.layout.frame_action
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast relies on the binding coming from initializeViewBinding; any other binding type
        // throws ClassCastException.
        with(viewBinding as FrameActionBinding) {
            actionButton.apply {
                text = title
                setStyleState(this@ActionButtonItem.styleState)
                setOnClickListener { onClick() }
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return FrameActionBinding.bind(view)
    }
}

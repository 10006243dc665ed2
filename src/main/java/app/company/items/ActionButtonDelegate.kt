/*
 * List item that inflates the action-button layout and, on every bind, makes a tap on its button
 * call the onActionClick callback.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import app.binding2.ActionButtonBinding

class ActionButtonDelegate(
    private val onActionClick: () -> Unit,
) : BindableItem() {

    override fun getLayoutId(): Int = R.layout.item_action_button

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast assumes the binding came from createViewBinding below.
        viewBinding as ActionButtonBinding
        viewBinding.actionButton.setOnClickListener { onActionClick.invoke() }
    }

    override fun createViewBinding(view: View): ViewBinding = ActionButtonBinding.bind(view)

}

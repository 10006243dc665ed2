/*
 * Turns LongTextInputView requests into navigation on the inherited coordinator. The info dialog
 * gets title and description arguments, and saving passes the text under the treeRoot key. The
 * keyboard and back requests move between the saveDialog destinations.
 */
package app.navigation.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.NavControllerProvider
import app.presentation.input.LongTextInputView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

class DialogCoordinator(
    coordinatorProvider: NavControllerProvider
): BaseCoordinatorImpl(coordinatorProvider), LongTextInputView {
    override fun showDialog(title: String, description: String) {
        val bundle = Bundle().apply {
            putString("title", title)
            putString("description", description)
        }
        navigateWithDefaults(destinationId = R.id.dialogInfoFragment, arguments = bundle)
    }

    override fun saveText(text: String?) {
        // A null text is still put into the bundle under treeRoot.
        navigateWithDefaults(R.id.saveDialogFragment, bundleOf("treeRoot" to text))
    }

    override fun hideKeyboard() {
        popBackStackTo(R.id.saveDialog, false)
    }

    override fun navigateBack() {
        navigateWithDefaults(R.id.action_saveDialog_to_saveDialogFragment)
    }
}

package ru.melrivel.app2.features.professional.areas.navigation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.navigation.NavControllerProvider
import app.presentation.input.LongTextInputView
import app.profession.ProfessionalSpecializationFragmentArgs
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.features.professional.areas.R

/**
 * Router of the professional-areas flow: an industry picked on the industry list opens its
 * specializations, the saved areas are told in a dialog, back pops the current screen.
 */
internal class ProfessionalAreasRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), LongTextInputView {

    /** The view model saves off the main thread; the dialog shows on it. */
    override fun showDialog(title: String, mainMessage: String) {
        Handler(Looper.getMainLooper()).post {
            val context = navControllerProvider.getRootNavController()?.context ?: return@post
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(mainMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun hideKeyboard() {
        (navControllerProvider.getRootNavController()?.context as? Activity)?.hideKeyboard()
    }

    /** [text] is the tree code of the industry whose specializations open. */
    override fun saveText(text: String) =
        navigateTo(R.id.professionalSpecializationFragment, ProfessionalSpecializationFragmentArgs(text).toBundle())

    override fun navigateBack() {
        canNavigateBack()
    }
}

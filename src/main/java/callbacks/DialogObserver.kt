package callbacks

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: kind 1 (isLoading) shows or hides the progress; kind 0 (showCompleteResumeDialog)
 * offers to complete the resume the wizard made, and "continue" opens it for that vacancy.
 */
class DialogObserver(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> fragment.showProgress(value == true)
            else -> {
                val result = value as WizardResultData? ?: return
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.complete_your_cv)
                    .setPositiveButton(R.string.continue_) { _, _ -> fragment.viewModel.onCompleteResumeClick(result) }
                    .setNegativeButton(R.string.close, null)
                    .show()
            }
        }
    }
}

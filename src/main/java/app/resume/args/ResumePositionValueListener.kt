/*
 * Passes salary edits from the text watcher to the fragment's view model, sending only the
 * extracted value and dropping the formatted one.
 */
package app.resume.args

import textwatcher.SalaryTextWatcher
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment

class ResumePositionValueListener(
    private val fragment: ResumePositionFragment,
) : SalaryTextWatcher.ValueListener {

    override fun onValueChanged(extractedValue: String, formattedValue: String) {
        fragment.viewModel.onSalaryChanged(extractedValue)
    }
}

package listener

import app.resume.salary.ResumeSalaryViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import textwatcher.SalaryTextWatcher

/**
 * Hands the salary typed on a salary step (its digits) to the step's view model.
 */
class SalaryChangeListener(
    private val fragment: BaseVMFragment<out ResumeSalaryViewModel, *>
) : SalaryTextWatcher.ValueListener {

    override fun onValueChanged(extractedValue: String, formattedValue: String) {
        fragment.viewModel.setSalaryText(extractedValue)
    }
}

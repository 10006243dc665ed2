/*
 * Shows salary data for one position: the formatted position name, a pluralised count of salary
 * feedbacks and the salary value. createBinding requires a barrier and three text views inside the
 * inflated ConstraintLayout, and it throws with the first missing view's resource name. bind fills
 * the text views from CompanySalary.
 */
package app.company.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.CompanySalaryBinding
import formatter.FilterNameFormatter
import androidx.viewbinding.ViewBinding
import app.ui.bindable.BindableItem
import androidx.viewbinding.ViewBindings
import company.salary.CompanySalary
import java.text.DecimalFormat

/**
 * Элемент, содержащий информацию о зарплате
 * @see CompanySalary
 */
class SalaryItem(val companySalary: CompanySalary) : BindableItem() {
    override val layoutId: Int
        get() = R.layout.list_item_company_salary

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as CompanySalaryBinding

        viewBinding.positionText.text = FilterNameFormatter.format(companySalary.position)
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        viewBinding.feedbacksCountText.text =
            viewBinding.feedbacksCountText.resources.getQuantityString(
                R.plurals.company_salary_count,
                companySalary.salaryFeedbacksCount, companySalary.salaryFeedbacksCount
            )
        // The pattern groups digits by thousands and keeps at most one optional fraction digit.
        // Under the default HALF_EVEN rounding, 1234567.0 shows as 1,234,567 and 52500.25 as
        // 52,500.2, and the separators follow the default locale.
        viewBinding.salaryText.text = DecimalFormat("###,###.#").format(companySalary.salaryValue)
    }

    override fun createBinding(view: View): ViewBinding {
        var id = 2131362017
        // The barrier is only checked for presence and is not kept in the binding, but if it is
        // absent the lookup still fails.
        if ((ViewBindings.findChildViewById(view, 2131362017) as Barrier?) != null) {
            id = 2131363488
            val positionText = ViewBindings.findChildViewById(view, 2131363488) as AppCompatTextView?
            if (positionText != null) {
                id = 2131363508
                val feedbacksCountText = ViewBindings.findChildViewById(view, 2131363508) as AppCompatTextView?
                if (feedbacksCountText != null) {
                    id = 2131363526
                    val salaryText = ViewBindings.findChildViewById(view, 2131363526) as AppCompatTextView?
                    if (salaryText != null) {
                        return CompanySalaryBinding(view as ConstraintLayout, positionText, feedbacksCountText, salaryText)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

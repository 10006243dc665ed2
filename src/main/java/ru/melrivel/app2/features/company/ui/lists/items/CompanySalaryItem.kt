/*
 * Binds one salary row: the capitalized position, a response count with the plural form matching
 * salaryFeedbacksCount, and the salary value formatted with grouping.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanySalaryBinding
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalary
import java.text.DecimalFormat

class CompanySalaryItem(
    private val companySalary: CompanySalary
) : BindableItem<ItemCompanySalaryBinding>() {

    companion object {
        /**
         * The pattern groups digits in threes and keeps at most one fractional digit, dropping a
         * zero one, so 1234567.89 becomes 1,234,567.9 and 50000.0 becomes 50,000 with English
         * symbols.
         */
        private const val SALARY_FORMAT = "###,###.#"
    }

    override fun getLayout(): Int {
        return R.layout.item_company_salary
    }

    override fun initializeViewBinding(view: View) =
        ItemCompanySalaryBinding.bind(view)

    override fun bind(viewBinding: ItemCompanySalaryBinding, position: Int) {
        viewBinding.apply {
            tvPosition.text = companySalary.position.capitalize()
            tvResponseCount.text = tvResponseCount.resources.getQuantityString(
                R.plurals.plurals_company_salary_response_count,
                companySalary.salaryFeedbacksCount,
                companySalary.salaryFeedbacksCount
            )
            // A new DecimalFormat is made on each bind and uses the default locale's grouping and
            // decimal symbols.
            tvSalary.text = DecimalFormat(SALARY_FORMAT).format(companySalary.salaryValue)
        }
    }
}

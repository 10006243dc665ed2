/*
 * Renders one list row for a profession's salary: a title built from the lowercased profession
 * name, formatted minimum and maximum salary labels, a chart fed the value list as given, and an
 * action button. Bind fills the views in that order and then calls onBind, so the callback runs
 * after every bind with the row already filled.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemProfessionSalaryChartBinding
import java.util.Locale

class ProfessionSalaryChartItem(
    val professionName: String,
    val salaryMin: Int,
    val salaryMax: Int,
    val chartValues: List<Int>,
    val onBind: () -> Unit,
    val onActionClick: () -> Unit,
) : BindableItem<ItemProfessionSalaryChartBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayout() = R.layout.item_profession_salary_chart

    override fun bind(
        viewBinding: ItemProfessionSalaryChartBinding,
        position: Int,
    ) {
        viewBinding.apply {
            tvTitle.text =
                tvTitle.context.getString(
                    R.string.profession_salary_title,
                    professionName.lowercase(Locale.getDefault()),
                )
            tvSalaryMin.text = tvSalaryMin.context.getString(R.string.profession_salary, salaryMin)
            tvSalaryMax.text = tvSalaryMax.context.getString(R.string.profession_salary, salaryMax)
            salaryChart.barChart = chartValues
            btnAction.setOnClickListener { onActionClick() }
            onBind()
        }
    }

    override fun initializeViewBinding(view: View) = ItemProfessionSalaryChartBinding.bind(view)
}

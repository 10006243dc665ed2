/*
 * Fills one stats row for a profession with a lower-cased heading, vacancy and resume counts, a
 * bar chart and an action button. Each bind also reports the row as shown through onShown, once
 * all views are filled.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.ProfessionStatsBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import java.util.Locale

class ProfessionStatsItem(
        val professionName:String,
        val vacancyCount:Int,
        val resumeCount:Int,
        val chartValues:ArrayList<Int>,
        val onShown:()->Unit,
        val onActionClick:()->Unit
): BindableItem() {
    override val layoutRes: Int= R.layout.item_profession_stats
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as ProfessionStatsBinding){
            // The name is lower-cased with the device's default locale before it goes into the
            // heading format string.
            professionNameText.text=professionNameText.context.getString(
                    R.string.all_results_by_profession,
                    professionName.toLowerCase(Locale.getDefault())
            )
            vacancyCountText.text=vacancyCountText.context.getString(
                    R.string.count_vacancies,vacancyCount
            )
            // Both counters share the same format string
            resumeCountText.text=resumeCountText.context.getString(
                    R.string.count_vacancies,resumeCount
            )
            chartView.setBarChart(chartValues)
            actionButton.setOnClickListener {
                onActionClick()
            }
        }
        // This runs on every bind, so a row that scrolls back into view reports itself again.
        onShown()
    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return ProfessionStatsBinding.bind(view)
    }

}

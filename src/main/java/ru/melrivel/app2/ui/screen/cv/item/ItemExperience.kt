/*
 * Renders one CV work-experience entry as a list row. Company, position and region are written
 * only when they are non-null. The period line is built from year-month dates that DateFormatter
 * turns into month-and-year text. Those are placed into a from-to template, or into a
 * to-current-time template when only the start is known. Taps report the adapter position.
 */
package ru.melrivel.app2.ui.screen.cv.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.network.models.cv.DataCvExperience
import ru.melrivel.app2.databinding.ItemPastJobBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import java.util.Locale

class ItemExperience(
    val dataExperience: DataCvExperience,
    private val onClick: ((Position: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_past_job) {

    override fun renderView(view: View, positionInAdapter: Int) {
        ItemPastJobBinding.bind(view).apply {
            val defaultLocale = Locale.getDefault()

            // A null field leaves the view's current text as it is rather than clearing it.
            dataExperience.organizationName?.let {
                textViewCompanyName.text = it
            }
            dataExperience.position?.let {
                textViewPosition.text = it
            }
            dataExperience.regionName?.let {
                textViewLocation.text = it
            }

            // Example: dateFrom "2019-03" and dateTo "2021-07" fill both slots of the from-to
            // template. Only dateFrom gives the open-ended template. A missing start hides the
            // period even when dateTo is set.
            if ((dataExperience.dateFrom != null) && (dataExperience.dateTo != null)) {
                // Formatting uses the device's default locale. The !! operators are reached only
                // after the null checks on this branch.
                val date = String.format(
                    defaultLocale,
                    view.resources.getString(R.string.item_experience_from_to_template),
                    DateFormatter.convertToMonthAndYear(
                        INPUT_DATE,
                        dataExperience.dateFrom!!,
                        view.context
                    ),
                    DateFormatter.convertToMonthAndYear(
                        INPUT_DATE,
                        dataExperience.dateTo!!,
                        view.context
                    )
                )

                textViewPeriod.text = date
                textViewPeriod.visibility = View.VISIBLE

            } else if (dataExperience.dateFrom != null) {
                val date =
                    String.format(
                        defaultLocale,
                        view.resources.getString(R.string.item_experience_to_current_time_template),
                        DateFormatter.convertToMonthAndYear(
                            INPUT_DATE,
                            dataExperience.dateFrom!!,
                            view.context
                        )
                    )

                textViewPeriod.text = date
                textViewPeriod.visibility = View.VISIBLE

            } else {
                // Both branches above set the period visible again, so a view hidden here is shown
                // again when reused.
                textViewPeriod.visibility = View.GONE
            }

            root.setOnClickListener { onClick?.invoke(positionInAdapter) }
        }
    }

    override fun getItem(): Any = dataExperience

    companion object {
        /**
         * Pattern passed to DateFormatter as the format of the incoming date strings.
         */
        private const val INPUT_DATE = "yyyy-MM"
        private const val OUTPUT_DATE = "MMMM-yyyy"
    }
}

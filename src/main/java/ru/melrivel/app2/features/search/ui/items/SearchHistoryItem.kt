/*
 * Builds one search-history list row with Groupie from a saved DataFilter. Its title is the
 * vacancy name, and its subtitle joins the filter's non-empty parts into one capitalized line. The
 * subtitle is built lazily on first bind and then reused. The filter and isWithoutShiftRelocation
 * never change, so the cached text stays valid. hasSameContentAs compares the same two values, so
 * the row is only rebound when one of them differs.
 */
package ru.melrivel.app2.features.search.ui.items

import android.content.Context
import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.isSwitchExcluded
import ru.melrivel.app2.components.models.filter.DataFilter

class SearchHistoryItem(
    private val context: Context,
    private val dataFilter: DataFilter,
    private val isWithoutShiftRelocation: Boolean,
    private val onItemClickListener: (DataFilter) -> Unit
) : Item(dataFilter.hashCode().toLong()) {

    private val description by lazy {
        // The parts are added in a fixed order: location, salary, schedules, experience,
        // specializations, company types and sizes, then the flags, then the period.
        val params = mutableListOf<String>().apply {
            dataFilter.location?.name?.let {
                if (it.isNotBlank()) {
                    add(it)
                }
            }
            // A null salary or one of zero or less is left out. For example, 120000 is formatted
            // as "120 000" with a non-breaking space.
            dataFilter.salary?.takeIf { it > 0 }
                ?.let { salary ->
                    add(context.getString(R.string.from, SALARY_FORMATTER.format(salary)))
                }
            // When isWithoutShiftRelocation is set, the schedule with id 7 is dropped from the
            // list.
            dataFilter.dataFilterWorkSchedule
                .let { schedules ->
                    if (isWithoutShiftRelocation) schedules.filter { it.id != 7 } else schedules
                }
                .forEach {
                    if (it.name.isNotEmpty()) add(it.name.lowercase())
                }
            dataFilter.dataFilterWorkExperience?.name?.let {
                if (it.isNotBlank()) {
                    add(it.lowercase())
                }
            }
            dataFilter.dataFilterSpecializations.forEach {
                if (it.name.isNotEmpty()) add(it.name.lowercase())
            }
            dataFilter.dataFilterTypeCompany.forEach {
                if (it.name.isNotEmpty()) add(it.name.lowercase())
            }
            dataFilter.dataFilterCompanySizes.forEach {
                if (it.name.isNotEmpty()) add(it.name.lowercase())
            }
            when {
                !isWithoutShiftRelocation && dataFilter.isHideRelocation == true ->
                    add(context.getString(R.string.search_history_hide_relocation).lowercase())
                isWithoutShiftRelocation && dataFilter.isHideRelocation != true ->
                    add(context.getString(R.string.search_history_show_relocation).lowercase())
            }
            if (isWithoutShiftRelocation && !dataFilter.isSwitchExcluded()) {
                add(context.getString(R.string.search_history_show_switch).lowercase())
            }
            if (dataFilter.isHideNoPhoneSpecified == true) {
                add(context.getString(R.string.search_history_hide_without_phones).lowercase())
            }
            if (dataFilter.isHideHrAgency == true) {
                add(context.getString(R.string.search_history_hide_hr).lowercase())
            }
            // A period with id 0 is skipped.
            dataFilter.dataFilterPeriod
                ?.takeIf { it.id != 0 }
                ?.title?.let {
                    if (it.isNotEmpty()) {
                        add(it.lowercase())
                    }
                }
        }
        // joinToString uses ", " by default and capitalize only raises the first letter. For
        // example, ["kazan", "full day"] becomes "Kazan, full day".
        if (params.isEmpty()) {
            context.getString(R.string.search_history_no_params_text)
        } else {
            params.joinToString().capitalize()
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.containerView) {
            findViewById<TextView>(R.id.tvSearchHistoryVacancyName).apply {
                // A null or blank vacancy name shows the all-vacancies text instead.
                text = dataFilter.vacancyName?.takeIf { it.isNotBlank() }
                    ?: this@SearchHistoryItem.context.getString(R.string.all_vacancies)
            }
            findViewById<TextView>(R.id.tvSearchHistoryFilters).apply {
                text = description
            }
        }
        // The listener is set again on every bind, so a recycled view always reports this item's
        // filter.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener(dataFilter)
        }
    }

    /**
     * The context and the click listener are not compared, only the filter and the relocation
     * flag.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false
        other as SearchHistoryItem
        if (dataFilter != other.dataFilter) return false
        if (isWithoutShiftRelocation != other.isWithoutShiftRelocation) return false
        return true
    }

    override fun getLayout(): Int = R.layout.item_search_history

    companion object {
        private val SALARY_FORMATTER by lazy {
            // Grouping is done every three digits with a non-breaking space, so a number is not
            // split across lines.
            DecimalFormat("#,###,###", DecimalFormatSymbols().apply {
                decimalSeparator = '.'
                groupingSeparator = Typography.nbsp
            })
        }
    }
}

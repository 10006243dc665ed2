/*
 * Builds a Groupie list row for one saved search: the title is the search query, or an "all
 * vacancies" string when the query is blank, and the subtitle is a one-line summary of the filter.
 * The summary is assembled lazily from the location, salary, id lists, flags and period, and is
 * then reused on every bind. Tapping the row passes the same SearchFilter back through
 * onItemClickListener. Diffing compares whole filters through hasSameContentAs.
 */
package ru.melrivel.app2.features.search.ui.items

import android.content.Context
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.searchfilter.filter.TimeResults
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.databinding.ItemSearchHistoryBinding

/**
 * The item id is the filter's hashCode, so Groupie treats rows whose filters hash alike as the
 * same row.
 */
class NewSearchHistoryItem(
    private val context: Context,
    private val searchFilter: SearchFilter,
    private val onItemClickListener: (filter: SearchFilter) -> Unit
) : Item(searchFilter.hashCode().toLong()) {

    /**
     * Computed on first access and cached, which is sound because context and searchFilter never
     * change for an item. Entries keep this order: location, salary, id names, exclusions, flags,
     * period.
     */
    private val description: String by lazy {
        val result = mutableListOf<String>()
        if (!searchFilter.location.name.isNullOrBlank()) {
            result.add(searchFilter.location.name)
        }

        // A zero or negative salary adds nothing. For example, 1234567 is formatted as "1 234 567"
        // with no-break spaces and inserted into the R.string.from text.
        searchFilter.filters?.minSalary?.takeIf { it > 0 }?.let {
            result.add(context.getString(R.string.from, SALARY_FORMATTER.format(it)).lowercase())
        }

        // Each named entry in these id lists adds its lowercased name as a separate part of the
        // summary.
        searchFilter.filters?.scheduleIds?.forEach {
            if (it.name.isNotEmpty()) {
                result.add(it.name.lowercase())
            }
        }

        searchFilter.filters?.experienceIds?.forEach {
            if (it.name.isNotBlank()) {
                result.add(it.name.lowercase())
            }
        }

        searchFilter.filters?.specializationIds?.forEach {
            if (it.name.isNotEmpty()) {
                result.add(it.name.lowercase())
            }
        }

        searchFilter.filters?.industryIds?.forEach {
            if (it.name.isNotEmpty()) {
                result.add(it.name.lowercase())
            }
        }

        // A non-null list always adds an entry, even when it is empty. The list ["a", "b"] becomes
        // the exclusions label followed by: "a, b" in quotes.
        searchFilter.filters?.phrasesExcluded?.let {
            result.add(
                it.joinToString(
                    prefix = "${context.getString(R.string.search_history_exclusions)}: \"",
                    postfix = "\""
                )
            )
        }

        if (searchFilter.filters?.hideNotForHandicapped == true) {
            result.add(context.getString(R.string.filter_title_disability).lowercase())
        }

        if (searchFilter.filters?.hideNotForRetiree == true) {
            result.add(context.getString(R.string.filter_title_pensioner).lowercase())
        }

        if (searchFilter.filters?.hideNotForStudents == true) {
            result.add(context.getString(R.string.filter_title_student).lowercase())
        }

        if (searchFilter.filters?.disallowRelocation == true) {
            result.add(context.getString(R.string.search_history_hide_relocation))
        }

        if (searchFilter.filters?.hasPhone == true) {
            result.add(context.getString(R.string.search_history_hide_without_phones).lowercase())
        }

        if (searchFilter.filters?.isEmployersOnly == true) {
            result.add(context.getString(R.string.search_history_hide_hr).lowercase())
        }

        // A missing period counts as 0, so no period entry is added.
        val fromDays = searchFilter.filters?.fromDays ?: 0
        if (fromDays > 0) {
            // Only the four TimeResults day counts map to strings, and any other positive value
            // maps to 0.
            val timeSort = when (fromDays) {
                TimeResults.FOR_LAST_DAY.days -> R.string.time_filter_day
                TimeResults.FOR_LAST_3_DAY.days -> R.string.time_filter_3_day
                TimeResults.FOR_LAST_WEEK.days -> R.string.time_filter_week
                TimeResults.FOR_LAST_MONTH.days -> R.string.time_filter_month
                else -> 0
            }
            // An unknown period still adds an (empty) entry
            result.add(timeSort.takeIf { it != 0 }?.let { context.getString(it).lowercase() } ?: "")
        }

        // An empty result shows the "no parameters" text in place of the joined summary.
        when (result.isEmpty()) {
            true -> context.getString(R.string.search_history_no_params_text)
            // Parts are joined with ", " and only the first character is title-cased. For example,
            // ["london", "from 50 000"] becomes "London, from 50 000".
            false -> result.joinToString().replaceFirstChar { it.titlecase() }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemSearchHistoryBinding.bind(viewHolder.itemView)
        binding.tvSearchHistoryVacancyName.text =
            if (searchFilter.query.isNullOrBlank()) {
                context.getString(R.string.all_vacancies)
            } else {
                searchFilter.query
            }
        binding.tvSearchHistoryFilters.text = description
        viewHolder.itemView.setOnClickListener {
            onItemClickListener.invoke(searchFilter)
        }
    }

    override fun getLayout() = R.layout.item_search_history

    /**
     * Two rows count as the same content when both are this class and their filters are equal by
     * ==.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false
        return searchFilter == (other as NewSearchHistoryItem).searchFilter
    }

    companion object {
        /**
         * One shared formatter is used for all items. The pattern groups digits in threes and
         * prints no fraction digits.
         */
        private val SALARY_FORMATTER: DecimalFormat by lazy {
            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormatSymbols.groupingSeparator = '\u00A0'
            DecimalFormat("#,###,###", decimalFormatSymbols)
        }
    }
}

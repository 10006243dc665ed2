/*
 * A Groupie item that binds the top block of a vacancy screen: title, salary, region, a joined
 * requirements line, a horizontal tag list and the response date. When the vacancy status is not
 * PUBLISHED, these text views are disabled and the date view shows a removed-from-publication
 * message instead. The tag adapter is built once per item and reused on every bind. A scroll
 * listener records the horizontal offset so a rebind can restore it. Response data comes in
 * separately, through setResponseData or a bind payload, and a payload refreshes only the date
 * view.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import java.text.DateFormatSymbols
import java.util.Calendar

import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.calendar
import ru.melrivel.app2.components.dateformatter.formatToDateString
import ru.melrivel.app2.components.dateformatter.isSameYear
import ru.melrivel.app2.components.dateformatter.localeRu
import ru.melrivel.app2.components.dateformatter.parseToDate
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.ItemVacancyHeadBinding
import ru.melrivel.app2.shared.snippet.ui.tag.VacancyTagItem
import ru.melrivel.app2.shared.snippet.ui.tag.toVacancyTagItems

/**
Отражает общую информацию о вакансии сверху.
 */
class VacancyHeadItem(
    private val vacancy: DataVacancy
) : BindableItem<ItemVacancyHeadBinding>() {

    /**
     * Computed once when the item is created; it sets isEnabled on every text view and decides
     * which text the date view shows.
     */
    private val published: Boolean =
        vacancy.publishStatus == DataVacancy.PublishStatus.PUBLISHED

    private val tags: List<VacancyTagItem> = vacancy.toVacancyTagItems()
    private val adapter = GroupAdapter<GroupieViewHolder<*>>().apply {
        clear()
        addAll(tags)
    }

    /**
     * Running sum of dx since the last reset. For example, scrolling right 120 and then left 30
     * leaves 90.
     */
    private var scrollOffset = 0
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dx
        }
    }

    // Дата отклика на данную вакансию - приходит отдельно
    private var responseData: DataSearchResponse? = null

    /**
     * Only stores the value and does not rebind, so the visible date changes on the next full bind
     * or through the payload path.
     */
    fun setResponseData(responseData: DataSearchResponse?) {
        this.responseData = responseData
    }

    override fun bind(viewBinding: ItemVacancyHeadBinding, position: Int) {
        with(viewBinding) {
            // Дата отклика на вакансию
            tvVacancyResponseDate.bindResponseDate()

            // Название должности
            tvVacancyName.apply {
                isEnabled = published
            }.setTextOrHide(vacancy.name)

            // Зарплата
            tvVacancySalary.apply {
                isEnabled = published
            }.setTextOrHide(
                Utils.formatSalaryFromTo(
                    tvVacancySalary.context,
                    vacancy.salaryFrom,
                    vacancy.salaryTo,
                    false,
                    true,
                    false
                )
            )

            // Регион
            tvVacancyRegion.apply {
                isEnabled = published
            }.setTextOrHide(vacancy.city?.name)

            // Требования к соискателю
            tvVacancyRequirements.apply {
                // Joins the non-null parts with ", ": schedule; experience, skipped when its id is
                // 1 and otherwise prefixed with the work_experience label; and education, skipped
                // when its id is null or 0. The result is lowercased in localeRu and then passed
                // through capitalize.
                isEnabled = published
            }.setTextOrHide(
                listOfNotNull(
                    vacancy.operatingSchedule?.name,
                    vacancy.experience
                        ?.takeIf { it.id != 1 }
                        ?.name
                        ?.run { tvVacancyRequirements.context.getString(R.string.work_experience) + ": " + this },
                    vacancy.education
                        ?.takeIf { it.id != null && it.id != 0 }
                        ?.name
                ).joinToString()
                    .lowercase(localeRu)
                    .capitalize(localeRu)
            )

            // Теги
            rvItemVacancyHeadTags.apply {
                visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
                adapter = this@VacancyHeadItem.adapter

                // The offset is reset before scrollBy because scrolling fires onScrolled, which
                // adds dx back. A saved 90 is therefore recorded again as 90 rather than 180.
                // Removing the listener before adding it keeps repeated binds from registering it
                // twice.
                val savedOffset = scrollOffset // save position to restore scroll positions after page scrolled
                scrollOffset = 0
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
                scrollBy(savedOffset, 0) // restore scroll state
            }
        }
    }

    override fun bind(viewBinding: ItemVacancyHeadBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // A non-empty payload means only the response data changed. The first payload replaces
            // responseData, and only the date view is rebound, so the other views and the tag
            // scroll position are left untouched.
            responseData = payloads.first() as DataSearchResponse
            viewBinding.tvVacancyResponseDate.bindResponseDate()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemVacancyHeadBinding>) {
        // Detaches the listener so that scrolling in a recycled view no longer changes this item's
        // stored offset.
        viewHolder.binding.rvItemVacancyHeadTags.removeOnScrollListener(scrollListener)
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_vacancy_head

    override fun initializeViewBinding(view: View): ItemVacancyHeadBinding =
        ItemVacancyHeadBinding.bind(view)

    /**
     * For a published vacancy, createdAt is parsed as "yyyy-MM-dd HH:mm:ss". The result is null
     * when there is no response data or parsing yields null. A date in the current calendar year
     * uses the this-year pattern; any other date uses the past-year pattern. Short month names
     * come from the months_short resource array.
     */
    private fun TextView.bindResponseDate() {
        val date = if (published) {
            responseData?.createdAt?.parseToDate("yyyy-MM-dd HH:mm:ss")
                ?.let { createdAt ->
                    val pattern = createdAt.calendar().run {
                        if (isSameYear(Calendar.getInstance())) {
                            resources.getString(R.string.vacancy_response_date_this_year_pattern)
                        } else {
                            resources.getString(R.string.vacancy_response_date_past_year_pattern)
                        }
                    }
                    createdAt.formatToDateString(
                        pattern,
                        dateFormatSymbols = DateFormatSymbols().apply {
                            shortMonths = resources.getStringArray(R.array.months_short)
                        }
                    )
                }
        } else {
            context.getString(R.string.vacancy_removed_from_publication)
        }

        isEnabled = published
        setTextOrHide(date)
    }

    companion object
}

/*
 * Header item for a vacancy showing the title, salary, city, a details line, the publish date and
 * a horizontal list of tag chips, with the texts disabled unless the vacancy is published. A bind
 * with payloads refreshes only the publish date from publishInfo. The chip list keeps its
 * horizontal scroll position across rebinds by summing scroll deltas and replaying them.
 */
package app.vacancy.ui

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import databinding.VacancyInfoBinding
import dateutils.currentLocale
import dateutils.formatDate
import dateutils.getDate
import dateutils.isSameDay
import dateutils.toCalendar
import org.koin.core.component.KoinComponent
import app.search.FormatUtils
import app.search.model.VacancyResponse
import app.vacancy.tags.VacancyTagItems
import viewutils.bindText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import java.text.DateFormatSymbols
import java.util.Calendar
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.vacancy.DataVacancy

class VacancyInfoItem(
    private val vacancy: DataVacancy,
    private val operatingSchedule: DataOperatingSchedule?,
    expanded: Boolean,
    private val onClickCallback: (Int) -> Unit,
) : BindableItem<VacancyInfoBinding>(), KoinComponent {

    private val isPublished: Boolean = vacancy.publishStatus == DataVacancy.PublishStatus.PUBLISHED

    /**
     * Horizontal pixels scrolled in the chip list, summed by scrollListener and replayed on bind.
     */
    private var scrollOffset = 0
    var publishInfo: VacancyResponse? = null

    /**
     * The chips are built once from the constructor's expanded flag, so a different expansion
     * needs a new item.
     */
    private val chips = VacancyTagItems.buildTags(vacancy, expanded, onClickCallback)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dx
        }
    }

    private val adapter = GroupAdapter<GroupieViewHolder<*>>()
        .apply {
            k()
            h(chips)
        }

    override fun bind(viewBinding: VacancyInfoBinding, position: Int) {
        with(viewBinding) {
            bindPublishDate(viewBinding.publishDate)
            title.isEnabled = isPublished
            title.bindText(vacancy.title)

            vacancyMainSalary.isEnabled = isPublished
            vacancyMainSalary.bindText(FormatUtils.formatSalary(vacancyMainSalary.context, vacancy.salaryFrom, vacancy.salaryTo))

            city.isEnabled = isPublished
            city.bindText(vacancy.location?.city)

            vacancy.apply {
                // The schedule comes from the operating schedule if set, else the work schedule.
                // Experience is dropped when its id is 1, and education when its id is null or 0.
                // The parts are joined with ", " and lowercased, then the first letter is
                // capitalized, so "Full Day" and "Higher" become "Full day, higher".
                val details = listOfNotNull(
                    operatingSchedule?.name ?: isWorkSchedule?.name,
                    isExperience?.takeIf { it.id != 1 }
                        ?.name?.let { "${viewBinding.details.context.getString(R.string.vacancy_experience)}: $it" },
                    isEducation?.takeIf { it.id != null && it.id != 0 }
                        ?.name
                )
                    .joinToString()
                    .lowercase(currentLocale())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(currentLocale()) else it.toString() }

                viewBinding.details.isEnabled = isPublished
                viewBinding.details.bindText(details)
            }

            with(chips) {
                // Inside with(chips), this is the chip list view, so the qualified name is needed
                // to reach the tag items.
                visibility = if (this@VacancyInfoItem.chips.isEmpty()) View.GONE else View.VISIBLE

                this.adapter = this@VacancyInfoItem.adapter
                // The offset is reset before scrollBy because the listener adds the replayed
                // scroll back. After 150 px of scrolling, a rebind takes 150, resets to 0 and ends
                // at 150, not 300.
                val offset = scrollOffset
                scrollOffset = 0
                // Removing before adding keeps a single registration, so each delta is counted
                // once.
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
                scrollBy(offset, 0)

            }
        }
    }

    override fun bind(viewBinding: VacancyInfoBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bind(viewBinding, position)
        } else {
            // Only the last payload is used, and it must be a VacancyResponse; the rest of the
            // view keeps its earlier binding.
            publishInfo = payloads.last() as VacancyResponse
            bindPublishDate(viewBinding.publishDate)
        }
    }

    fun bindPublishDate(view: AppCompatTextView) {
        // A date exists only for a published vacancy whose publishInfo has publishedAt in this
        // pattern.
        val date = if (isPublished) {
            publishInfo?.publishedAt?.getDate("yyyy-MM-dd HH:mm:ss")
        } else null

        val expiredText = if (date != null) {
            val calendar = Calendar.getInstance()
            val dateCalendar = date.toCalendar()
            // A date on the current day takes the today format; month names come from the
            // month_forms array.
            if (dateCalendar.isSameDay(calendar))
                date.formatDate(
                    view.resources.getString(R.string.publish_date_format_today),
                    DateFormatSymbols().apply { shortMonths = view.resources.getStringArray(R.array.month_forms) },
                    2
                )
            else
                date.formatDate(
                    view.resources.getString(R.string.publish_date_format),
                    DateFormatSymbols().apply { shortMonths = view.resources.getStringArray(R.array.month_forms) },
                    2
                )
        } else {
            // A published vacancy without a date clears the text, and an unpublished one shows the
            // not-published message.
            if (isPublished) null else view.context.getString(R.string.vacancy_not_published)
        }
        view.isEnabled = isPublished
        view.bindText(expiredText)
    }

    override fun getLayout(): Int =
        R.layout.vacancy_info

    override fun initializeViewBinding(view: View): VacancyInfoBinding =
        VacancyInfoBinding.bind(view)

    override fun unbind(viewHolder: GroupieViewHolder<VacancyInfoBinding>) {
        val binding = viewHolder.binding
        with(binding) {
            // Detaching the listener keeps scrolls of a recycled view from changing this item's
            // offset.
            chips.removeOnScrollListener(scrollListener)
        }

        viewHolder.l = null
    }
}

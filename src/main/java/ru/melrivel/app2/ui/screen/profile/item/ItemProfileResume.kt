/*
 * Binds one short cv summary into a Groupie row: title, salary, visibility, last update date,
 * counters and new-activity badges. Text falls back to string resources when data is missing.
 * Clicks go to optional callbacks. Each callback receives this item's DataShortCvInfo, except the
 * refresh icon's, which receives only the cv id. Diffing treats two items as equal only when their
 * data compares equal.
 */
package ru.melrivel.app2.ui.screen.profile.item

import android.annotation.SuppressLint
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.formatSalary
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.ItemProfileResumeBinding

/**
 * Компонент резюме профиля кандидата
 */
class ItemProfileResume(
    private val dataResume: DataShortCvInfo,
    private val onItemClick: ((DataShortCvInfo) -> Unit)? = null,
    private val onFeedbackClick: ((DataShortCvInfo) -> Unit)? = null,
    private val onViewsClick: ((DataShortCvInfo) -> Unit)? = null,
    private val onVacanciesClick: ((DataShortCvInfo) -> Unit)? = null,
    private val onCountClick: ((Int) -> Unit)? = null
) : BindableItem<ItemProfileResumeBinding>() {

    /**
     * These patterns are handed to DateFormatter.convertToCurrent to read modifiedDate and to
     * render it; kk is the hour of day counted from 1 to 24.
     */
    private val inputDateFormat = "yyyy-MM-dd kk:mm:ss"
    private val outputDateFormat = "d MMMM yyyy, kk:mm"

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemProfileResumeBinding, position: Int) {
        with(viewBinding) {
            vacancyName.text = dataResume.cvShort?.customPosition
                ?: root.context.getString(R.string.draft)
            // A null salary stays null through toInt(), and a null or empty formatSalary result
            // selects the placeholder below.
            val salary = dataResume.cvShort?.salary?.toInt().formatSalary(true)

            salaryVacancy.text = if (salary.isNullOrEmpty()) {
                root.context.getString(R.string.resume_empty_salary_in_profile)
            } else {
                salary
            }
            // Shows not published when the draft flag is true or the publish status is explicitly
            // false. A null status on a non-draft falls through to the description, which may
            // itself be null.
            visibilityMode.text = if (dataResume.isDraft == true ||
                dataResume.cvShort?.isPublishStatus == false
            ) {
                root.context.getString(R.string.cv_not_published)
            } else {
                dataResume.cvShort?.visibilityModeDescr?.capitalize()
            }

            //Если видимость - опубликовано, то показываем когда обновлял резюме
            dataResume.cvShort?.takeIf { it.isPublishStatus == true }?.also { cvShort ->
                val date = cvShort.modifiedDate?.let {
                    DateFormatter.convertToCurrent(inputDateFormat, outputDateFormat, it)
                }
                refreshDate.text = date ?: root.context.getString(R.string.wasnt_updated)
                iconRefresh.setOnClickListener {
                    // Only a non-null id reaches the callback.
                    cvShort.id?.let { onCountClick?.invoke(it) }
                }
                // also returns the non-null cvShort, so the trailing elvis hides the group only
                // when cvShort is null or its publish status is not true.
                refreshGroup.show()
            } ?: refreshGroup.hide()

            // Missing counts render as 0.
            resumeViewsCount.text = "${(dataResume.views ?: 0)}"

            resumeFeedbackCount.text = "${(dataResume.response ?: 0)}"

            resumePortfolioCount.text = "${(dataResume.vacancies ?: 0)}"

            // Badges appear only for counts above zero.
            newFeedback.visibility = if (dataResume.newResponses > 0) View.VISIBLE else View.GONE

            newViews.visibility = if (dataResume.newViews > 0) View.VISIBLE else View.GONE

            // Listeners are set on each bind, so a reused view calls back with this item's data.
            root.setOnClickListener {  onItemClick?.invoke(dataResume) }
            feedbackInfo.setOnClickListener { onFeedbackClick?.invoke(dataResume) }
            viewsInfo.setOnClickListener { onViewsClick?.invoke(dataResume) }
            vacanciesInfo.setOnClickListener { onVacanciesClick?.invoke(dataResume) }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is ItemProfileResume) other.dataResume == this.dataResume
        else false
    }

    /**
     * Identity uses the same content check, so any data change makes DiffUtil treat the row as
     * removed and reinserted rather than changed.
     */
    override fun isSameAs(other: Item<*>) = hasSameContentAs(other)

    override fun getLayout() = R.layout.item_profile_resume

    override fun initializeViewBinding(view: View) = ItemProfileResumeBinding.bind(view)

}

/*
 * Shows one work-experience entry as a sub-list row. The title is the capitalized position, the
 * content is the company name, and the additional line is a month-and-year date range.
 */
package ru.melrivel.app2.shared.resume.items

import android.content.Context
import com.xwray.groupie.Item
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.shared.resume.R
import java.text.SimpleDateFormat
import java.util.Locale

class WorkExperienceItem(
    experienceData: DataCvExperience,
    onExperienceClick: () -> Unit,
) : ResumeSublistItemItem(onExperienceClick) {

    companion object {
    }

    val experience = experienceData

    /**
     * With startedAt set and finishedAt null, the result is "<month> <year> — " plus the until-now
     * string resource, with its first letter upper-cased in the default locale. A null or zero
     * start yields null, so the row gets no date line.
     */
    override fun getAdditionalText(context: Context) = experience.run {
        if (startedAt != null && startedAt != 0L) {
            // "LLLL" is the standalone month name, formatted in DateFormatter.defaultLocale
            // instead of the device locale.
            val startStr = SimpleDateFormat("LLLL yyyy", DateFormatter.defaultLocale).format(startedAt)
            val endStr = finishedAt?.let { SimpleDateFormat("LLLL yyyy", DateFormatter.defaultLocale).format(it) }
                ?: context.getString(R.string.work_experience_until_now)
            "$startStr \u2014 $endStr".replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        } else {
            null
        }
    }

    override fun getContentText() = experience.companyName

    override fun getTitleText() = experience.position?.capitalize()

    /**
     * Identity and content both compare the experience objects with ==, so the two checks always
     * agree.
     */
    override fun isSameAs(other: Item<*>) = other is WorkExperienceItem && other.experience == experience

    override fun hasSameContentAs(other: Item<*>) = other is WorkExperienceItem && other.experience == experience
}

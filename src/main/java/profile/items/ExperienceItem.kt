/*
 * Card row for a work experience. The title is the company name, the details are a period built
 * from the start and finish through the context, and the description is the formatted position.
 */
package profile.items

import android.content.Context
import com.xwray.groupie.Item
import dates.formatPeriod
import formatting.formatFilterName
import ru.melrivel.app2.components.models.cv.DataCvExperience

class ExperienceItem(private val experience: DataCvExperience, onClick: () -> Unit) :
    CardItem(onClick) {

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is ExperienceItem) return false
        return other.experience == experience
    }

    /**
     * Identity and content both compare the whole experience object, so any field change counts as
     * a different item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ExperienceItem) return false
        return other.experience == experience
    }

    override fun getTitle(): String {
        // A missing company name yields an empty title, not null.
        return experience.companyName.orEmpty()
    }

    override fun getDetails(context: Context): String {
        return context.formatPeriod(experience.startedAt, experience.finishedAt)
    }

    override fun getDescription(): String? = experience.position?.formatFilterName()
}

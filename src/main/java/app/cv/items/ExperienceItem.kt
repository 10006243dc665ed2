/*
 * Wraps one DataCvExperience as a list item. Both j and l return true only for another
 * ExperienceItem whose experienceData is equal.
 */
package app.cv.items

import C9.i_2
import ru.melrivel.app2.components.models.cv.DataCvExperience

class ExperienceItem(
    val experienceData: DataCvExperience,
    clickListener: () -> Unit
) : BaseExperienceItem(clickListener) {

    override fun j(other: i_2<*>): Boolean {
        if (other !is ExperienceItem) return false
        return other.experienceData == experienceData
    }

    override fun l(other: i_2<*>): Boolean {
        if (other !is ExperienceItem) return false
        return other.experienceData == experienceData
    }
}

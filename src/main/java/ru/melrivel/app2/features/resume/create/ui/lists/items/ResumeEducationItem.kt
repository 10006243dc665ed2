/*
 * A resume sublist row for one education entry. The title is the capitalized level name, the
 * content is the institution name, and the extra line is the finish date and speciality. Both
 * identity and content equality compare the whole education object.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.content.Context
import com.xwray.groupie.Item
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.shared.resume.items.ResumeSublistItemItem

class ResumeEducationItem(
    private val education: DataEducation,
    onExperienceClick: () -> Unit
) : ResumeSublistItemItem(onExperienceClick) {

    override fun getTitleText(): String? = education.level?.name?.capitalize()
    override fun getContentText(): String = education.name

    /**
     * Null parts are dropped before joining. With a null finishedAt and speciality "Law" the
     * result is "Law", and when both are null it is an empty string.
     */
    override fun getAdditionalText(context: Context): String =
        listOfNotNull(education.finishedAt?.toString(), education.speciality)
            .joinToString(", ")

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? ResumeEducationItem)?.education == education
    }

    /**
     * Identity uses the same equality as content, so any edit to the education makes a diff treat
     * the row as a new item rather than an update.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return (other as? ResumeEducationItem)?.education == education
    }

    companion object
}

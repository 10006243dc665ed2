/*
 * Card row for an education entry. The title is its name, the details are the finish value and
 * speciality, and the description is the formatted level name.
 */
package profile.items

import android.content.Context
import com.xwray.groupie.Item
import formatting.formatFilterName
import ru.melrivel.app2.components.models.education.DataEducation

class EducationItem(private val education: DataEducation, onClick: () -> Unit) :
    CardItem(onClick) {

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is EducationItem) return false
        return other.education == education
    }

    /**
     * Identity and content both rest on equality of the whole education object, so any field
     * change makes the list treat it as a different item rather than an updated one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is EducationItem) return false
        return other.education == education
    }

    override fun getTitle(): String = education.name

    /**
     * Null parts are dropped before joining. For example, finish 2020 with a null speciality gives
     * "2020", and both null give an empty string.
     */
    override fun getDetails(context: Context): String {
        return listOfNotNull(
            education.finishedAt?.toString(),
            education.speciality
        ).joinToString(", ")
    }

    override fun getDescription(): String? =
        education.level?.name?.let { it.formatFilterName() }
}

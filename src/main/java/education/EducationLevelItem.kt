/*
 * A radio option for choosing one education level. The level id, converted to Long, becomes the
 * item id, and the label is the level name passed through FilterNameFormatter.
 */
package education

import formatter.FilterNameFormatter
import app.ui.items3.RadioOptionItem
import ru.melrivel.app2.components.models.education.DataEducationLevel

class EducationLevelItem(
    checked: Boolean,
    val level: DataEducationLevel,
    onCheckedChange: (DataEducationLevel) -> Unit
) : RadioOptionItem<DataEducationLevel>(level.id.toLong(), level, checked, onCheckedChange) {

    override fun getLabel(): String = FilterNameFormatter.format(level.name)
}

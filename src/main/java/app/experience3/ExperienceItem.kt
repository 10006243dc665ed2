/*
 * Radio button list item for one experience option, whose label and checked state come from the
 * wrapped selectable data.
 */
package app.experience3

import kotlin.jvm.functions.Function1
import app.ui.items3.RadioButtonItem
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.ui.lists.items.SelectableData

/**
 * The item id is the hash of the data id, so two options whose ids hash alike get the same item
 * id.
 */
class ExperienceItem(
    onChecked: (DataExperience) -> Unit,
    val selectableExperience: SelectableData<DataExperience>
) : RadioButtonItem<DataExperience>(
    id = selectableExperience.data.id.hashCode().toLong(),
    item = selectableExperience.data,
    checked = selectableExperience.isSelected,
    onChecked = onChecked
) {
    override fun getLabel(): String = selectableExperience.data.name
}

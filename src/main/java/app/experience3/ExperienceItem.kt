package app.experience3

import kotlin.jvm.functions.Function1
import app.ui.items3.RadioButtonItem
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.ui.lists.items.SelectableData

class ExperienceItem(
    onChecked: Function1<Boolean, Unit>,
    val selectableExperience: SelectableData<DataExperience>
) : RadioButtonItem<DataExperience>(
    elementId = selectableExperience.data.id.hashCode(),
    value = selectableExperience.data,
    initialValue = selectableExperience.selected,
    onChecked = onChecked
) {
    /**
     * The label is read on every access, so it follows the data's current name.
     */
    override val label: String
        get() = selectableExperience.data.name
}

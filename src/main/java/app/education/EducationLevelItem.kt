/*
 * Radio-button row for one education level, built from a SelectableData that holds the level and
 * its selected flag. The row id is the hash of the level's id, and the label is the level name run
 * through FilterNameFormatter.
 */
package app.education

import Kc.SelectionChangeListener
import formatter.FilterNameFormatter
import app.ui.items3.RadioButtonItem
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.lists.items.SelectableData

internal class EducationLevelItem(
    onChecked: SelectionChangeListener,
    private val selectableData: SelectableData<DataEducationLevel>,
) : RadioButtonItem<DataEducationLevel>(
    selectableData.data.id.hashCode(),
    selectableData.data,
    selectableData.selected,
    onChecked,
) {

    override fun getLabel(): String? {
        return FilterNameFormatter.formatForFilter(selectableData.data.name)
    }
}

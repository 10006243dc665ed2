/*
 * Presents one work schedule as a checkbox item whose title is the capitalized schedule name. It
 * wraps the schedule and its selected flag in SelectableData, the type the change callback takes.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.ui.lists.items.CheckBoxItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeSchedule

internal class ResumeScheduleItem(
    private val schedule: ResumeSchedule,
    onCheckedChangeListener: (SelectableData<DataOperatingSchedule>) -> Unit
) : CheckBoxItem<DataOperatingSchedule>(
    id = schedule.schedule.id ?: 0,
    selectableData = SelectableData(schedule.schedule, schedule.selected),
    onCheckedChangeListener = onCheckedChangeListener
) {
    override fun getTitle(): String {
        return schedule.schedule.name.capitalize()
    }
}

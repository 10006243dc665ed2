/*
 * Shows one education level as a radio-button row. The level's Int id widens to the row's Long id,
 * the level itself is the value passed to onItemSelected, and the title is its name capitalized.
 */
package ru.melrivel.app2.features.resume.create.ui.education.items

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.lists.items.RadioButtonItem

internal class EducationLevelItem(
    isSelected: Boolean,
    data: DataEducationLevel,
    onItemSelected: (DataEducationLevel) -> Unit
) : RadioButtonItem<DataEducationLevel>(
    id = data.id.toLong(),
    value = data,
    checked = isSelected,
    onItemSelect = onItemSelected
) {
    private val educationLevel: DataEducationLevel = data

    override val title: String
        get() = educationLevel.name.capitalize()
}

/*
 * A checkbox row for choosing a driver license, titled with the license's description, or with its
 * name when the description is null.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.ui.lists.items.CheckBoxItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData

class DriverLicenseItem(
    val selectableData: SelectableData<DriverLicense>,
    onCheckedChangeListener: (SelectableData<DriverLicense>) -> Unit
) : CheckBoxItem<DriverLicense>(selectableData, onCheckedChangeListener) {
    /**
     * Falls back to name only on a null description, so an empty description is still used and
     * shows a blank title.
     */
    override fun getTitle(): String =
        selectableData.data.run { description ?: name }
}

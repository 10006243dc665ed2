/*
 * A checkbox list item for a selectable driver license, labelled with the license description or
 * with its name when the description is null.
 */
package driverlicense

import app.ui.items3.SelectableCheckBoxItem
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.ui.lists.items.SelectableData

class DriverLicenseItem(
    onCheckedChange: (SelectableData<DriverLicense>) -> Unit,
    selectableData: SelectableData<DriverLicense>
) : SelectableCheckBoxItem<DriverLicense>(onCheckedChange, selectableData) {

    override fun getLabel(): String = selectableData.data.run {
        description ?: name
    }
}

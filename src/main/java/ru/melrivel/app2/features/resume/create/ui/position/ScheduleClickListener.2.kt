/*
 * Opens a multi-select dialog on click, seeded from the state's items and current selection,
 * showing each item through scheduleTitle and handing the final choice to the fragment's
 * onSchedulesSelected.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.view.View
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.MultiChooseItemsUIState

internal class ScheduleClickListener(
    val fragment: ResumePositionFragment,
    val state: MultiChooseItemsUIState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showSelectDialog(
            title = fragment.getString(R.string.selection_from),
            items = state.items,
            selected = state.selected,
            transform = ::scheduleTitle,
            onChange = fragment::onSchedulesSelected,
        )
    }
}

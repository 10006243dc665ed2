/*
 * Follows the same flow as the primary listener but uses the work-schedule title string. The
 * state's current selection seeds the dialog, and its answer goes to setResult unchanged.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.view.View
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.MultiChooseItemsUIState

public class MultiChooseSecondaryClickListener(
    private val fragment: ResumePositionFragment,
    private val state: MultiChooseItemsUIState,
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        showMultiChooseDialog(
            title = getString(R.string.resume_create_education_screen_work_schedule),
            items = state.items,
            selected = state.selected,
            predicate = { it.type },
        ) { selected ->
            setResult(selected)
        }
    }
}

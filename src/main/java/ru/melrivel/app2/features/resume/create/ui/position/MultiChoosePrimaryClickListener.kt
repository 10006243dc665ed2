/*
 * Opens the fragment's multi-choice dialog over a ready-made items state, with items matched by
 * type. The chosen set is passed straight to setResult with no mapping.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.view.View
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.MultiChooseItemsUIState

public class MultiChoosePrimaryClickListener(
    private val fragment: ResumePositionFragment,
    private val items: MultiChooseItemsUIState,
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        showMultiChooseDialog(
            title = getString(R.string.resume_create_education_screen_schedule_title),
            items = items.items,
            selected = items.selected,
            predicate = { it.type },
        ) { selected ->
            setResult(selected)
        }
    }
}

/*
 * Dispatches a click to one of five actions chosen by type, casting target and payload to the
 * types each case expects. The secondary constructor builds type 0 from an ActionButton and its
 * callback. The other types come through the primary constructor with a matching target and
 * payload.
 */
package app.ui.items

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import directions.vacancyDirections
import app.ui.items3.FlexCheckedTextItem
import navigation.ext.navigateWithSafeArgs
import resumefile.ResumeFileViewState
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.search.ui.searchresult.map.base.BaseSearchResultMapFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment

internal class ViewClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    constructor(
        target: ActionButton,
        onActionClick: () -> Unit,
    ) : this(
        type = 0,
        target = target,
        payload = onActionClick,
    )

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val button = target as ActionButton
                val onClick = payload as (() -> Unit)

                // Clicks are ignored while the button is loading, so the callback does not run
                // during that state.
                if (!button.isLoading) {
                    onClick()
                }
            }
            1 -> {
                val fragment = target as BaseFragment
                val toolbar = payload as Toolbar
                fragment.finishIfNotValid(toolbar)
            }
            2 -> {
                val fragment = target as BaseSearchResultMapFragment
                val data = payload as DataVacancy
                // Opens the vacancy screen for the clicked vacancy's id, passing null as the
                // second direction argument.
                fragment.findNavController().navigateWithSafeArgs(vacancyDirections(data.id, null))
            }
            3 -> {
                val fragment = target as BaseResumeFileFragment
                val dialog = payload as BottomSheetDialog
                (fragment.viewModel as ResumeFileViewState).onFileOptionClick()
                dialog.dismiss()
            }
            else -> {
                val view = target as AppCompatCheckedTextView
                val item = payload as FlexCheckedTextItem

                // The toggled state is computed from the view and reported first. The view and
                // item are updated here only for full-width items: an unchecked full-width item
                // becomes checked, while other items keep their state unless the callback changes
                // it.
                val newChecked = !view.isChecked
                item.onCheckedChange.invoke(view.id, newChecked)

                if (item.fullWidth) {
                    view.isChecked = newChecked
                    item.checked = newChecked
                }
            }
        }
    }

}

/*
 * One click listener class serves several unrelated views, chosen by the integer type given at
 * construction. first and second are untyped and are cast in each branch, so a mismatched pair
 * throws ClassCastException only when the view is clicked. Type 0 runs a callback and closes the
 * resume menu dialog, type 2 toggles a chip, and every value other than 0, 1 and 2 runs a callback
 * paired with a search input.
 */
package app.resume.args2

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.navigation.NavController
import ru.melrivel.app2.components.ui.lists.items.ChipsItem
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment

class MultiActionClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    /**
     * Shortcut for type 0: the callback goes into first and the fragment into second.
     */
    constructor(onClick: () -> Unit, fragment: ResumeFragment) : this(0, onClick, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = second as ResumeFragment
                (first as () -> Unit).invoke()
                // The callback runs before the dismissal; when menuDialog is null nothing is
                // dismissed.
                fragment.menuDialog?.dismiss()
            }
            1 -> {
                // Navigates up, falling back to the configured listener
                val navController = first as NavController
                val appBarConfiguration = second as h3.b_2
                navController.h()
                if (!navController.p()) {
                    val fallback = appBarConfiguration.b
                    if (fallback != null) {
                        fallback.b.javaClass
                    }
                }
            }
            2 -> {
                val view = first as AppCompatCheckedTextView
                val item = second as ChipsItem
                // The new state is taken from the view before anything changes; for example, a
                // click on an unchecked view reports true.
                val checked = !view.isChecked
                item.onCheckedChange.invoke(view.id, checked)
                // Without toggleOnClick the view and the item keep their old state, so only the
                // callback sees the new value.
                if (item.toggleOnClick) {
                    view.isChecked = checked
                    item.isChecked = checked
                }
            }
            else -> {
                val searchView = second as SearchInputView
                searchView.editText.text?.toString()
                (first as () -> Unit).invoke()
            }
        }
    }
}

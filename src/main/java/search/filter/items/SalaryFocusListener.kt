/*
 * Ties a salary field's focus changes to its item. Losing focus commits the typed text and hides
 * the keyboard, and gaining focus notifies the view model.
 */
package search.filter.items

import android.view.View
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable
import ru.melrivel.app2.features.search.ui.items.filter.SalaryFromFilterItem
import ru.melrivel.app2.components.utils.KeyboardUtils

class SalaryFocusListener(
    private val item: SalaryFromFilterItem,
    private val editText: TextInputEditTextRightCleanDrawable) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            item.applyInput(editText.text?.toString())
            // Expects a non-null view; a null view throws here, after the input has already been
            // applied.
            KeyboardUtils.hide(view!!)
        } else {
            item.getViewModel().onClickInSalary()
        }
    }
}

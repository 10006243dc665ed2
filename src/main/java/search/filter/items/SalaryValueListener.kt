/*
 * Forwards each salary value parsed by the text watcher to the item's view model.
 */
package search.filter.items

import textwatcher.SalaryTextWatcher
import ru.melrivel.app2.features.search.ui.items.filter.SalaryFromFilterItem

class SalaryValueListener(private val item: SalaryFromFilterItem) : SalaryTextWatcher.ValueListener {

    override fun onValueChanged(
        extractedValue: String,
        formattedValue: String
    ) {
        // Only the extracted value is passed on; the formatted text is ignored.
        item.getViewModel().onSalaryChanged(extractedValue)
    }
}

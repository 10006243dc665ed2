/*
 * Routes a view click to one of six handlers chosen by an integer kind, casting the two captured
 * objects to the types that kind expects. Any kind other than 0 to 4 takes the radio-row path.
 * Kinds 3 and 4 toggle checked-text items by inverting the clicked view's current state, and the
 * last path selects a radio option.
 */
package app.dispatch

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.company.items.CompanyHealthDelegate
import app.ui.binding2.RadioRowBinding
import app.ui.items3.FlexTagItem
import app.ui.items3.RadioOptionItem
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import com.yandex.mobile.ads.impl.b12
import search.filter.items.BaseCheckedTextFilterItem
import app.filter2.FilterItemView

/**
 * Click listener that runs one of several handlers, selected by [kind], with
 * the captured [target] and [arg].
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        when (kind) {
            0 -> {
                b12.a(target as b12, arg as CheckBox, it)
            }

            1 -> {
                val openAppInGooglePlay = target as Function1<Any?, Unit>
                val delegate = arg as CompanyHealthDelegate
                openAppInGooglePlay(delegate.indicator)
            }

            2 -> {
                DivActionBinder.a(
                    target as Expression,
                    arg as BindingContext,
                    it
                )
            }

            3 -> {
                val checkBox = target as AppCompatCheckedTextView
                val itemList = arg as BaseCheckedTextFilterItem
                // The new state is the inverse of the view's current check. It goes to the item
                // view first, then to selected3, and only then is onFilterChanged invoked, so that
                // listener runs after both updates.
                val checked = !checkBox.isChecked
                (itemList.itemView() as FilterItemView).setItemChecked(checked)
                itemList.selected3(checked)
                itemList.onFilterChanged.invoke(itemList.filter)
            }

            4 -> {
                val checkboxItem = target as AppCompatCheckedTextView
                val item = arg as FlexTagItem
                val checked = !checkboxItem.isChecked
                // The callback receives the new state before it is applied. For a non-selectable
                // item, neither the view nor item.checked changes afterwards.
                item.onCheckedChange(checkboxItem.id, checked)

                if (item.selectable) {
                    checkboxItem.isChecked = checked
                    item.checked = checked
                }
            }

            else -> {
                val item = target as RadioOptionItem
                val binding = arg as RadioRowBinding
                val radio: CompoundButton = binding.radioButton

                // A radio only ever becomes checked here, and clicking an already checked option
                // still invokes onCheckedChange with item.value.
                item.checked = true
                radio.isChecked = true
                (item.onCheckedChange as ((Any?) -> Unit)).invoke(item.value)
            }
        }
    }

}

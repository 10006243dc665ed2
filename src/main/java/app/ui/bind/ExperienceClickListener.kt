/*
 * Observer whose reaction depends on variant. Variant 0 stores each value in a MutableValue,
 * variant 1 shows it in an ExclusionFragment's selection views, and any other variant sets a
 * MenuItem icon from a Boolean. target must have the type its variant expects, or the first value
 * throws ClassCastException.
 */
package app.ui.bind

import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import app.state.MutableValue
import app.strings.StringUtils
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment

// Observer whose reaction to a new value is selected by [variant].
class ExperienceClickListener(@JvmField val target: Any?, @JvmField val variant: Int) : Observer<Any?> {

    override fun a(o: Any?) {
        val target = this.target
        when (variant) {
            0 -> {
                (target as MutableValue).value = o
            }
            1 -> {
                val text = o as String?
                val fragment = target as ExclusionFragment
                fragment.binding.selectedText.setText(text)
                // Null or blank text counts as empty, which shows the hint and hides the selected
                // container. Any other text does the reverse.
                val isEmpty = !(text != null && !StringUtils.isBlank(text))
                fragment.binding.emptyHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
                fragment.binding.selectedContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
            else -> {
                val encode = o as Boolean
                val icon = if (encode) 2131231063 else 2131231061
                (target as MenuItem).setIcon(icon)
            }
        }
    }
}

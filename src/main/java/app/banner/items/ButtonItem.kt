/*
 * Binds a resource-based text button: the string resource ID is both the displayed text and the
 * identity checked by isSameItem. A null onClick yields a disabled button without a trailing
 * chevron.
 */
package app.banner.items

import android.view.View
import android.widget.TextView
import app.ui.bindable.BindableItem
import app.ui.bindings.ButtonBinding
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.R
import com.xwray.groupie.Item

class ButtonItem(
    val textRes: Int,
    val onClick: (() -> Unit)?
) : BindableItem(textRes.toLong()) {

    override val layoutId: Int
        get() = R.layout.button_item

    override fun isSameItem(other: Item<*>): Boolean {
        val otherItem = other as? ButtonItem
        return otherItem != null && otherItem.textRes == this.textRes
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ButtonBinding
        val resId = textRes
        val clickCallback = onClick

        with(binding.view) {
            setText(resId)
            // Clickability is decided only by whether a callback exists. For example, onClick =
            // null gives isEnabled false and end drawable 0, meaning none. A non-null callback
            // gives an enabled view with ic_chevron on the right.
            val enabled = clickCallback != null
            isEnabled = enabled
            // The listener is set in both cases, but the safe call makes it do nothing when the
            // callback is null.
            setOnClickListener { clickCallback?.invoke() }
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (enabled) R.drawable.ic_chevron else 0,
                0
            )
        }
    }

    override fun createBinding(view: View): ViewBinding {
        val textView = view as TextView
        return ButtonBinding(textView, textView)
    }
}

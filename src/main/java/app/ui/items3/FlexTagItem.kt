/*
 * Tag chip for a flexbox list that the user toggles on and off. bind capitalises the title's first
 * letter and shows the stored checked state. A click flips that state inside the item, mirrors it
 * on the view and passes (id, state) to onCheckedChange. isContentSame treats items with the same
 * id, checked state and title as unchanged. Under FlexboxLayoutManager the chip is held at
 * wrap-content width with no flex growth and no end margin.
 */
package app.ui.items3

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CheckedTextOptionBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.xwray.groupie.Item

class FlexTagItem(
    id: Int,
    private val title: String,
    private var checked: Boolean,
    private val onCheckedChange: (Int, Boolean) -> Unit,
) : BindableItem(id.toLong()) {

    private val clickable: Boolean = true
    private val selectable: Boolean = true
    private val capitalizeFirst: Boolean = true

    override fun getLayout(): Int {
        return R.layout.item_checked_text_option
    }

    override fun isContentSame(other: Item<*>): Boolean {
        if (other !is FlexTagItem) return false
        if (other.id != id) return false
        if (other.checked != checked) return false
        if (other.title != title) return false

        return true
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CheckedTextOptionBinding) {
            // For example, "news" is shown as "News". "News" and "123" stay unchanged, because
            // only a lowercase first character is titlecased.
            val name = if (capitalizeFirst) {
                title.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase() else it.toString()
                }
            } else title
            val checkedTextView = secondCheckedText

            checkedTextView.apply {
                text = name
                setChecked(checked)

                if (clickable) {
                    setOnClickListener { onClick(checkedTextView) }
                } else {
                    setOnClickListener(null)
                }

                // The adjustment applies only when the parent is a FlexboxLayoutManager; other
                // params are left as they are.
                when (val params = checkedTextView.layoutParams) {
                    is FlexboxLayoutManager.LayoutParams -> {
                        params.flexGrow = 0f

                        // Flexbox params are MarginLayoutParams, so this is the same object that
                        // flexGrow was just set on.
                        val bounds = (checkedTextView.layoutParams as ViewGroup.MarginLayoutParams)
                        bounds.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            marginEnd = 0
                        }

                        checkedTextView.layoutParams = bounds
                        // The posted requestLayout lets the changed width and margin be applied
                        // after the current layout pass.
                        checkedTextView.post { checkedTextView.requestLayout() }
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        (view as AppCompatCheckedTextView).run {
            // The single checked text view is the root, so it fills both binding arguments.
            return CheckedTextOptionBinding(this, this)
        }
    }

    // Toggles the option and reports the new state together with the item's id.
    private fun onClick(view: AppCompatCheckedTextView) {
        // Flipping the item's field, not only the view, means a rebind of this item keeps the
        // user's choice.
        checked = !checked
        view.isChecked = checked
        onCheckedChange(id.toInt(), checked)
    }
}

/*
 * Toggleable text chip for a flexbox list. bind shows the title unchanged, because capitalizeFirst
 * is false, and shows the stored checked state. It installs a click handler that flips the item's
 * own checked flag, mirrors the new state on the view and reports (id, state) to onCheckedChange.
 * isContentSame lets a diff skip rebinding when the id, checked flag and title all match. Under
 * FlexboxLayoutManager the chip is kept at its content width with no flex growth.
 */
package app.ui.items3

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CheckedTextChoiceBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.xwray.groupie.Item

class FlexCheckedTextItem(
    id: Int,
    private val title: String,
    private var checked: Boolean,
    private val onCheckedChange: (Int, Boolean) -> Unit,
    private val selectable: Boolean = true,
) : BindableItem(id.toLong()) {

    private val clickable: Boolean = true
    private val capitalizeFirst: Boolean = false

    override fun getLayout(): Int {
        return R.layout.item_checked_text_choice
    }

    /**
     * Because checked is compared, a new item with a different checked value counts as changed and
     * is rebound.
     */
    override fun isContentSame(other: Item<*>): Boolean {
        if (other !is FlexCheckedTextItem) return false
        if (other.id != id) return false
        if (other.checked != checked) return false
        if (other.title != title) return false

        return true
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CheckedTextChoiceBinding) {
            // With the flag on, "apple" would become "Apple" while "Apple" stays as it is. Here
            // the flag is false, so the title is used as given.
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

                // The width and margin adjustment applies only inside a FlexboxLayoutManager; any
                // other layout params are left untouched.
                when (val params = checkedTextView.layoutParams) {
                    is FlexboxLayoutManager.LayoutParams -> {
                        params.flexGrow = 0f

                        // FlexboxLayoutManager.LayoutParams extends MarginLayoutParams, so this
                        // cast returns the same params object that was just edited.
                        val bounds = (checkedTextView.layoutParams as ViewGroup.MarginLayoutParams)
                        bounds.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            marginEnd = 0
                        }

                        checkedTextView.layoutParams = bounds
                        // Requesting layout again after the current pass lets the new width and
                        // zero end margin take effect.
                        checkedTextView.post { checkedTextView.requestLayout() }
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        (view as AppCompatCheckedTextView).run {
            // The root view is itself the checked text view, so it is passed as both binding
            // arguments.
            return CheckedTextChoiceBinding(this, this)
        }
    }

    // Toggles the option and reports the new state together with the item's id.
    private fun onClick(view: AppCompatCheckedTextView) {
        // The state is kept in the item, so a later rebind of the same item shows the toggled
        // value.
        checked = !checked
        view.isChecked = checked
        onCheckedChange(id.toInt(), checked)
    }
}

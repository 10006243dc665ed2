/*
 * Radio row with a title, whose id is the title's hash code, so two items with equal titles share
 * an id. bind shows the stored checked flag and calls onClick for a tap anywhere on the root
 * layout; the flag is never changed here.
 */
package app.ui.items3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RadioButtonWithTextBinding

class RadioButtonWithTextItem(
    private val title: String,
    private var checked: Boolean,
    private val onClick: () -> Unit
) : BindableItem(title.hashCode().toLong()) {

    override fun getLayout(): Int {
        return R.layout.item_radio_button_with_text
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as RadioButtonWithTextBinding) {
            radioButton.isChecked = checked

            rootLayout.setOnClickListener { onClick() }
            titleText.text = title
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        with(view as ConstraintLayout) {
            return RadioButtonWithTextBinding.bind(this)
        }
    }
}

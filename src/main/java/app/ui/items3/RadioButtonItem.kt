/*
 * Generic radio row that wraps a value of type T; subclasses supply the text through getLabel.
 * bind shows the stored checked flag and attaches a click listener on firstRadio that passes the
 * wrapped item to onChecked. The checked field itself is never changed here.
 */
package app.ui.items3

import android.view.View
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RadioPairBinding
import com.google.android.material.radiobutton.MaterialRadioButton

abstract class RadioButtonItem<T>(
    id: Long,
    private val item: T,
    private var checked: Boolean,
    private val onChecked: (T) -> Unit
) : BindableItem(id = id) {

    override fun getLayout(): Int {
        return R.layout.item_radio_pair
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as RadioPairBinding) {
            with(checked) {
                val radioButton = secondRadio
                radioButton.isChecked = this
            }

            firstRadio.setOnClickListener {
                onChecked(item)
            }

            secondRadio.text = getLabel()
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        with(view as MaterialRadioButton) {
            // The root radio button view is passed as both binding arguments.
            return RadioPairBinding(this, this)
        }
    }

    abstract fun getLabel(): String
}

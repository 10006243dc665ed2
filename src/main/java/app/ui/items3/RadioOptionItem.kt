/*
 * Base row for one radio choice: subclasses supply the label, and the row shows the stored checked
 * flag and reports its value when tapped.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.RadioRowBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding

// Базовый класс для всех радио-опций
abstract class RadioOptionItem<T>(
    id: Long,
    val value: T,
    var checked: Boolean,
    open val onCheckedChange: (T) -> Unit
) : BindableItem(id) {

    override val layoutRes: Int = R.layout.item_radio
    // Абстрактный метод, который должны реализовывать наследники
    abstract fun getLabel(): String

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as RadioRowBinding) {
            // Устанавливаем метку (вызываем абстрактный метод)
            radioButton.text = getLabel()
            radioButton.isChecked = checked

            // A tap anywhere on the row checks the button and reports value, even when the button
            // is already checked; the checked field is not changed here, so a rebind shows
            // whatever that field holds.
            rootLayout.setOnClickListener {
                radioButton.isChecked = true
                onCheckedChange(value)
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return RadioRowBinding.bind(view)
    }
}

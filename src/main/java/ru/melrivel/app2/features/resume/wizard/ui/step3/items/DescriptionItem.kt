/*
 * Groupie list item that inflates the step-three description layout and binds nothing to it.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step3.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.features.resume.wizard.databinding.Step3ItemDescriptionBinding

class DescriptionItem : BindableItem<Step3ItemDescriptionBinding>() {
    override fun bind(viewBinding: Step3ItemDescriptionBinding, position: Int) {}

    override fun getLayout(): Int = R.layout.step3_item_description

    /**
     * The item holds no data, so any two DescriptionItem instances count as equal content and the
     * list diff will not rebind them.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is DescriptionItem

    override fun initializeViewBinding(view: View): Step3ItemDescriptionBinding =
            Step3ItemDescriptionBinding.bind(view)
}

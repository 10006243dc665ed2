/*
 * Wraps a stepper view as a list row, copying the max step, current step and title into it on each
 * bind.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemStepperBinding

class StepperItem(
    val currentStep: Int,
    val maxStep: Int,
    val title: String
) : BindableItem<ItemStepperBinding>() {
    override fun bind(viewBinding: ItemStepperBinding, position: Int) = with(viewBinding) {
        stepper.maxStep = maxStep
        stepper.currentStep = currentStep
        stepper.title = title
    }

    override fun getLayout() = R.layout.item_stepper

    override fun initializeViewBinding(view: View) = ItemStepperBinding.bind(view)

    /**
     * Any StepperItem counts as having the same content as another, whatever its step or title, so
     * diffs never report a content change between two of them.
     */
    override fun hasSameContentAs(other: Item<*>) = other is StepperItem
}

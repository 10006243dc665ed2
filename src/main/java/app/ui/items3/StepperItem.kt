/*
 * Shows a titled stepper fixed at step 2 of 3. Any two stepper rows count as the same item
 * whatever their titles, so the list keeps one row for them.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.StepperBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class StepperItem(
        val title:String
):BindableItem(){
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as StepperBinding){
            secondStepper.let {
                it.maxStep=maxStep
                it.currentStep=currentStep
                it.title=title
            }
        }
    }
    override fun isSameItem(other: Item<*>): Boolean {
        return other is StepperItem
    }
    override val layoutRes: Int= R.layout.item_stepper
    /**
     * These are the same for every instance, and no constructor argument changes them.
     */
    val currentStep=2
    val maxStep=3

    override fun initializeViewBinding(view: View): ViewBinding {
        return StepperBinding.bind(view)
    }

}

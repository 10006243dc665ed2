/*
 * Colors the hints of an item's text fields by whether an autoresponse requires them. Subclasses
 * supply a view binder and a field-to-TextView map. On each emission of the view model's required
 * fields, bind resets every mapped hint to the label color, then paints the required ones with the
 * error color.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import com.xwray.groupie.GroupieViewHolder

abstract class ItemWithAutoresponseRequiredFields<VB : ViewBinding,
    VM : ItemWithAutoresponseRequiredFieldsViewModel> :
    BaseVMItem<VM>() {

    /**
     * Applied to holder.itemView on every emission to get the binding.
     */
    abstract fun getViewBinder(): (View) -> VB

    abstract fun getFieldViews(): (VB) -> Map<AutoresponseFieldInResume, TextView>

    /** The lifecycle owner that bind gave this holder. */
    protected fun getLifecycleOwner(holder: GroupieViewHolder): LifecycleOwner = lifecycleOwners.getValue(holder.hashCode())

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)

        getViewModel().autoresponseRequiredFields.observe(getLifecycleOwner(holder)) { requiredFields ->
            val views = getFieldViews().invoke(getViewBinder().invoke(holder.itemView))
            // All hints are reset first, so a field dropped from the required list loses its error
            // color.
            views.values.forEach {
                it.setHintTextColor(ContextCompat.getColor(it.context, R.color.input_label))
            }
            // A null list or null entries change nothing further, and a required field with no
            // TextView in the map is skipped.
            requiredFields?.filterNotNull()?.forEach { requiredField ->
                views[requiredField.field]?.let {
                    it.setHintTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.error_text
                        )
                    )
                }
            }
        }
    }
}

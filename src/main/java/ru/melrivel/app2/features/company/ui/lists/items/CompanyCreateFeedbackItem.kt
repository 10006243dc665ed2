/*
 * Groupie list row showing a create-feedback control that forwards each tap to the onClick
 * callback supplied by the list builder.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyCreateFeedbackBinding

class CompanyCreateFeedbackItem(
    val onClick: () -> Unit
) : BindableItem<ItemCompanyCreateFeedbackBinding>() {

    override fun getLayout() = R.layout.item_company_create_feedback

    override fun initializeViewBinding(view: View): ItemCompanyCreateFeedbackBinding {
        return ItemCompanyCreateFeedbackBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCompanyCreateFeedbackBinding, position: Int) {
        // The listener is set again on every bind, so a recycled view runs this item's callback.
        viewBinding.acFeedbackCreate.setOnClickListener { onClick.invoke() }
    }
}

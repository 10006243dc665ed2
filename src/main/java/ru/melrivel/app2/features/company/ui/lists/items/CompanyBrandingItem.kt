/*
 * List row that shows a company's branding entry. It binds the branding title and icon, forwards
 * taps to a callback, and reports its block to an analytics listener whenever the row's view is
 * attached to the window. The same block is reported on every attach, so a row scrolled out of
 * view and back in reports more than once.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyBrandingBinding
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener

class CompanyBrandingItem(
    private val block: BrandingPageCompanyBlock,
    private val attachListener: AnalyticItemAttachListener,
    private val onClickListener: () -> Unit
) : BindableItem<ItemCompanyBrandingBinding>() {

    override fun bind(binding: ItemCompanyBrandingBinding, position: Int) {
        binding.tvBrandingTitle.setText(block.branding.title)
        Glide.with(binding.ivBrandingIcon).load(block.branding.icon).into(binding.ivBrandingIcon)
        // The click listener is set again on every bind, replacing the one left by a previous item
        // when the row view is recycled.
        binding.root.setOnClickListener { onClickListener() }
    }

    override fun getLayout(): Int = R.layout.item_company_branding
    override fun initializeViewBinding(view: View): ItemCompanyBrandingBinding =
        ItemCompanyBrandingBinding.bind(view)

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemCompanyBrandingBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        attachListener.onAttach(block)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

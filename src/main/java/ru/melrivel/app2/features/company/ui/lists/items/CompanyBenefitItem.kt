/*
 * Shows one company benefit as a Groupie list row bound through view binding. The icon is loaded
 * from its path with Glide, and the name and description go through setTextOrHide.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyBenefitBinding
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBenefit

class CompanyBenefitItem(
    private val benefit: CompanyBenefit
) : BindableItem<ItemCompanyBenefitBinding>() {
    override fun bind(viewBinding: ItemCompanyBenefitBinding, position: Int) {
        // The Glide request is tied to the ImageView, so rebinding a recycled row replaces that
        // view's earlier load instead of stacking on it.
        Glide.with(viewBinding.ivBenefitLogo)
            .load(benefit.iconPath)
            .into(viewBinding.ivBenefitLogo)
        viewBinding.tvBenefitTitle.setTextOrHide(benefit.name)
        viewBinding.tvBenefitDescription.setTextOrHide(benefit.description)
    }

    override fun getLayout(): Int = R.layout.item_company_benefit
    override fun initializeViewBinding(view: View): ItemCompanyBenefitBinding =
        ItemCompanyBenefitBinding.bind(view)
}

/*
 * Groupie list header that fills a company's logo, site and name from a GeneralBlock, showing each
 * view only when its value is non-blank; its all-vacancies button takes its label and enabled
 * state from vacancyCount, and taps go to the two callbacks.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemHeaderBinding
import ru.melrivel.app2.features.company.domain.entity.blocks.GeneralBlock

class CompanyHeaderItem(
    val generalBlock: GeneralBlock,
    val onUrlClick: (url: String) -> Unit,
    val onButtonClick: () -> Unit
) : BindableItem<ItemHeaderBinding>() {
    override fun getLayout() = R.layout.item_header

    override fun initializeViewBinding(view: View) = ItemHeaderBinding.bind(view)

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        viewBinding.ivLogoCompany.isVisible = !generalBlock.logo.isNullOrBlank()
        if (!generalBlock.logo.isNullOrBlank()) {
            Glide.with(viewBinding.ivLogoCompany)
                .load(generalBlock.logo)
                .into(viewBinding.ivLogoCompany)
        }

        viewBinding.tvSiteCompany.isVisible = !generalBlock.url.isNullOrBlank()
        viewBinding.tvSiteCompany.text = generalBlock.url

        viewBinding.tvTitleCompany.isVisible = !generalBlock.name.isNullOrBlank()
        viewBinding.tvTitleCompany.text = generalBlock.name

        // Null counts as zero: a count of 0 or null shows the disabled label, while a count of 5
        // is formatted into company_all_vacancy_btn.
        viewBinding.btnAllVacancies.text = if ((generalBlock.vacancyCount
                ?: 0) == 0
        ) viewBinding.btnAllVacancies.context.getString(R.string.company_all_vacancy_disabled)
        else
            viewBinding.btnAllVacancies.context.getString(
                R.string.company_all_vacancy_btn,
                generalBlock.vacancyCount
            )

        // This is the same test as the label, so a button showing the disabled text also cannot be
        // tapped.
        viewBinding.btnAllVacancies.isEnabled = if ((generalBlock.vacancyCount
                ?: 0) == 0
        ) false else true

        viewBinding.btnAllVacancies.setOnClickListener {
            onButtonClick.invoke()
        }

        // A null url is sent as an empty string, though a blank url already hides this view.
        viewBinding.tvSiteCompany.setOnClickListener { onUrlClick.invoke(generalBlock.url ?: "") }
    }
}

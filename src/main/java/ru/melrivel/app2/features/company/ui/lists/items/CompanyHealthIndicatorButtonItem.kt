/*
 * Binds one health-indicator group into a list row: title text, indicator background drawable, a
 * count line and, optionally, a tap that hands the group back to the caller. bind sets the click
 * state from clickListener first, then the indicator check may undo it. A null or empty indicator
 * list clears the listener and hides the arrow even when a listener was passed, so the order of
 * the two blocks matters.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyConditionIndicatorButtonBinding
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup

class CompanyHealthIndicatorButtonItem(
    private val companyHealthIndicator: CompanyHealthIndicatorsGroup,
    private val clickListener: ((CompanyHealthIndicatorsGroup) -> Unit)? = null
) : BindableItem<ItemCompanyConditionIndicatorButtonBinding>() {

    override fun getLayout(): Int =
        R.layout.item_company_condition_indicator_button

    override fun bind(
        viewBinding: ItemCompanyConditionIndicatorButtonBinding,
        position: Int
    ) {
        viewBinding.apply {
            tvCondition.text = tvCondition.resources.getString(companyHealthIndicator.title)

            ivIndicator.background = ResourcesCompat.getDrawable(
                ivIndicator.resources,
                companyHealthIndicator.indicatorBackground,
                null
            )

            // Both branches set the listener and the arrow on every bind, because a recycled row
            // still carries the previous item's listener and visibility.
            clickListener?.let { listener ->
                root.setOnClickListener { listener(companyHealthIndicator) }
                ivNext.visibility = View.VISIBLE
            } ?: run {
                root.setOnClickListener(null)
                ivNext.visibility = View.INVISIBLE
            }
            val indicators = companyHealthIndicator.indicators
            if (indicators.isNullOrEmpty()) {
                tvNumberIndicators.text = tvNumberIndicators.resources.getString(
                    R.string.company_health_zero_indicators_count
                )
                // This overrides the listener set above, so a group without indicators is never
                // clickable; moving the listener block after this one would undo that.
                root.setOnClickListener(null)
                ivNext.visibility = View.INVISIBLE
            } else {
                // size is passed twice, once to pick the plural form and once as the format
                // argument, so 3 indicators selects the form for 3 and fills in 3.
                tvNumberIndicators.text = tvNumberIndicators.resources.getQuantityString(
                    R.plurals.plurals_company_health_indicators_count,
                    indicators.size,
                    indicators.size
                )
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCompanyConditionIndicatorButtonBinding {
        return ItemCompanyConditionIndicatorButtonBinding.bind(view)
    }
}

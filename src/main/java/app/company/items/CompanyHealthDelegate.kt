/*
 * Card item for one IndicatorsGroup. It shows the group's title and icon from resource ids, plus a
 * count of negative markers. Whether the card reacts to taps depends on both the callback and the
 * markers, and the two branches in bind decide this in turn.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding2.CompanyHealthBinding
import company.indicators.IndicatorsGroup

/**
 * A null onIndicatorClick leaves the card with no click listener and the link icon hidden.
 */
class CompanyHealthDelegate(
    private val companyHealthIndicator: IndicatorsGroup,
    private val onIndicatorClick: ((IndicatorsGroup) -> Unit)?
    ) : BindableItem() {

    override fun getLayoutId(): Int = R.layout.item_company_health

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as CompanyHealthBinding

        val title = viewBinding.title
        title.text = title.resources.getString(companyHealthIndicator.titleRes)

        val imageView = viewBinding.image
        imageView.background = imageView.resources.getDrawable(companyHealthIndicator.iconRes, null)

        val link = viewBinding.icon
        val card = viewBinding.card

        onIndicatorClick?.let { onClick ->
            card.setOnClickListener { onClick.invoke(companyHealthIndicator) }
            link.isVisible = true
        } ?: run {
            card.setOnClickListener(null)
            link.isInvisible = true
        }

        // An empty marker list counts as none. This branch runs after the callback branch, so with
        // no markers the click listener is removed and the link icon hidden even when a callback
        // was given. With three markers, the plural text gets 3 and the clicks stay as set above.
        val negativeMarkers = companyHealthIndicator.markers?.takeIf { it.isNotEmpty() }
        val countText = viewBinding.count
        negativeMarkers?.let { markers ->
            countText.text = countText.resources.getQuantityString(
                R.plurals.company_health_negative_factors,
                markers.size,
                markers.size
            )
        } ?: run {
            countText.text = countText.resources.getString(R.string.company_no_negative_factors)
            card.setOnClickListener(null)
            link.isInvisible = true
        }
    }

    override fun createViewBinding(view: View): ViewBinding = CompanyHealthBinding.bind(view)

}

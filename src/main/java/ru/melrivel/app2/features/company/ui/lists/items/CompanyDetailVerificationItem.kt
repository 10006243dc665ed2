/*
 * Groupie list row that renders one DetailMarker as a title line and a description line, both
 * written through setTextOrHide.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyVerificationMarkerBinding
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker

class CompanyDetailVerificationItem(
    val detailMarker: DetailMarker
) : BindableItem<ItemCompanyVerificationMarkerBinding>() {

    override fun getLayout() = R.layout.item_company_verification_marker

    override fun initializeViewBinding(view: View): ItemCompanyVerificationMarkerBinding {
        return ItemCompanyVerificationMarkerBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCompanyVerificationMarkerBinding, position: Int) {
        // Null parts are dropped before joining: description "A" with text "B" gives "A: B", text
        // null gives just "A", and both null give an empty string.
        viewBinding.tvTitle.setTextOrHide(
            listOfNotNull(detailMarker.description, detailMarker.text).joinToString(": ")
        )
        // The second line shows detailedDescription alone.
        viewBinding.tvDescription.setTextOrHide(detailMarker.detailedDescription)
    }
}

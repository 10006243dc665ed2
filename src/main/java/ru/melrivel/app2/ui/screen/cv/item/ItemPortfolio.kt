/*
 * Renders one CV portfolio entry as a list row, showing its comment as the title and its file
 * value as link text. The row's adapter position goes to the optional click callback.
 */
package ru.melrivel.app2.ui.screen.cv.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.databinding.ItemCvPortfolioBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemPortfolio(
    val dataPortfolio: DataCvPortfolio,
    private val onClick: ((Position: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_cv_portfolio) {

    override fun renderView(view: View, positionInAdapter: Int) {
        ItemCvPortfolioBinding.bind(view).apply {
            textViewPortfolioTitle.text = dataPortfolio.comment
            textViewPortfolioLink.text = dataPortfolio.file

            root.setOnClickListener { onClick?.invoke(positionInAdapter) }
        }
    }

    /**
     * Returns the wrapped portfolio model itself.
     */
    override fun getItem(): Any = dataPortfolio
}

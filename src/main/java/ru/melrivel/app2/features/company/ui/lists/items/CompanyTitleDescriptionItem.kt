/*
 * Reuses TitleDescriptionItem's title and description row and adds one behavior: each time its
 * view is attached to the window, it reports its analytic block to the attach listener. A row is
 * attached again whenever it scrolls back into view, so onAttach can fire several times for the
 * same block.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.components.ui.databinding.ItemTitleDescriptionBinding
import ru.melrivel.app2.components.ui.lists.items.TitleDescriptionItem
import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener

class CompanyTitleDescriptionItem(
    title: String?,
    descriptionText: CharSequence? = null,
    private val companyBlock: CompanyAnalyticBlock,
    private val attachListener: AnalyticItemAttachListener,
) : TitleDescriptionItem(title, descriptionText) {

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemTitleDescriptionBinding>) {
        // The base item's attach handling runs before the listener is notified.
        super.onViewAttachedToWindow(viewHolder)
        attachListener.onAttach(companyBlock)
    }
}

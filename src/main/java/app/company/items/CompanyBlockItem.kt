/*
 * A title-and-description row for a company block that hands its block to an attach listener.
 */
package app.company.items

import ru.melrivel.app2.features.company.presentation.model.CompanyBlock
import app.company.listeners.AttachListener
import app.ui.items3.TitleDescriptionItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Элемент блока компании
 */
class CompanyBlockItem(
    description: String?,
    title: CharSequence?,
    val companyBlock: CompanyBlock,
    val attachListener: AttachListener
) : TitleDescriptionItem(title, description) {

    /**
     * Runs on every bind, so the listener may hear about the same block many times as the row is
     * recycled and rebound. This method only notifies the listener and fills no views itself.
     */
    override fun onBind(viewHolder: GroupieViewHolder<ViewBinding>) {
        attachListener.onAttach(companyBlock)
    }
}

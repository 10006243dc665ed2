package app.company.items

import ru.melrivel.app2.features.company.presentation.model.CompanyBlock
import app.company.listeners.AttachListener
import app.ui.bindable.BindableHolder
import app.ui.items3.TitleDescriptionItem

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
     * The listener is told on every bind, including rebinds of recycled views. The same block may
     * be reported more than once.
     */
    override fun onBind(viewHolder: BindableHolder) {
        attachListener.onAttach(companyBlock)
    }
}

/*
 * Shows a company's description in a list row and reports the row to analytics through
 * attachListener. bind turns the raw text into formatted HTML, and a tap on the description view's
 * toggle is passed on to onExpand.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.text.Html
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.features.company.databinding.ItemCompanyAboutBinding
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.presentation.model.AboutCompanyBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener

/**
 * Item описания компании.
 *
 * @param text           текст описания
 * @param attachListener подписчик на событие привязки к окну
 */
class CompanyAboutItem(
    private val text: String,
    private val attachListener: AnalyticItemAttachListener,
    private val onExpand: () -> Unit
) : BindableItem<ItemCompanyAboutBinding>() {
    override fun getLayout(): Int = R.layout.item_company_about

    override fun initializeViewBinding(view: View): ItemCompanyAboutBinding = ItemCompanyAboutBinding.bind(view)

    override fun bind(viewBinding: ItemCompanyAboutBinding, position: Int) {
        // Newlines become <br> before parsing, because HTML parsing would otherwise fold them into
        // spaces. trim then drops the whitespace left at either end, such as the line break a
        // trailing newline turns into.
        val descriptionText =
            Html
                .fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
                .trim()

        viewBinding.tvDescription.apply {
            text = descriptionText
            setOnToggleClickListener { onExpand() }
        }
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemCompanyAboutBinding>) {
        // Groupie calls this each time the row's view is attached to the window, so
        // AboutCompanyBlock can be reported again when the row scrolls back into view.
        attachListener.onAttach(AboutCompanyBlock)
    }
}

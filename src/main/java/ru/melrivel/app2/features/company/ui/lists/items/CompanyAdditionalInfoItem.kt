/*
 * Binds a row of optional company extras. The phone and website rows are shown by their flags, a
 * shared icon appears when either one is shown, and one text line is built from the info list. A
 * tap on the phone row calls onStateChanged with true, and a tap on the website row calls it with
 * false.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import databinding.CompanyAdditionalInfoBinding
import ru.melrivel.app2.features.company.R

/**
 * Item дополнительной информации о компании.
 *
 * @param hasWebsite   true - значит есть информация о веб сайте
 * @param hasPhone     true - значит есть список контактных телефонов
 * @param info         список дополнительной информации
 */
class CompanyAdditionalInfoItem(
    private val hasWebsite: Boolean,
    private val hasPhone: Boolean,
    private val info: List<String>,
    private val onStateChanged: (Boolean) -> Unit
) : BindableItem<CompanyAdditionalInfoBinding>() {
    override fun getLayout(): Int = R.layout.item_company_additional_info

    override fun initializeViewBinding(view: View): CompanyAdditionalInfoBinding =
        CompanyAdditionalInfoBinding.bind(view)

    override fun bind(viewBinding: CompanyAdditionalInfoBinding, position: Int) {
        viewBinding.phoneRow.apply {
            // Visibility is set on every bind, both when shown and when hidden, because a recycled
            // view can still hold the state of an earlier item.
            visibility = if (hasPhone) View.VISIBLE else View.GONE
            setOnClickListener { onStateChanged(true) }
        }

        viewBinding.websiteRow.apply {
            visibility = if (hasWebsite) View.VISIBLE else View.GONE
            setOnClickListener { onStateChanged(false) }
        }

        viewBinding.icon.apply {
            visibility = if (hasWebsite || hasPhone) View.VISIBLE else View.GONE
        }

        // Обрабатываем список дополнительной информации
        val infoString = info.joinToString(" • ") { "\u00A0$it\u00A0" }

        // infoString wraps each entry in non-breaking spaces and joins the entries with " • ". For
        // ["A", "B"] it reads NBSP A NBSP • NBSP B NBSP. An empty list gives an empty string, and
        // the text view is then hidden.
        viewBinding.infoText.apply {
            text = infoString
            visibility = if (infoString.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}

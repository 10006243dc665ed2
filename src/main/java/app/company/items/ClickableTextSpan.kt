/*
 * Span that, when tapped, hands the text it was built with to the item's onClick, so each span
 * reports its own text.
 */
package app.company.items

import android.view.View
import app.ui.views.NoUnderlineClickableSpan
import ru.melrivel.app2.features.company.ui.lists.items.CompanyContactsItem

internal class ClickableTextSpan(
    private val item: CompanyContactsItem,
    private val text: String,
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        item.onClick(text)
    }
}

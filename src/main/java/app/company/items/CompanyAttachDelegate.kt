/*
 * InfoItem that passes the drawable to its base class. A click on the item always reports the
 * fixed CompanyShowBrandingHeaderBanner object to the attach listener, not any per-item data.
 */
package app.company.items

import android.graphics.drawable.Drawable
import ru.melrivel.app2.features.company.presentation.model.CompanyShowBrandingHeaderBanner
import ru.melrivel.app2.features.company.ui.CompanyFragment
import com.xwray.groupie.GroupieViewHolder

internal class CompanyAttachDelegate(
    drawable: Drawable?,
    private val attachListener: CompanyFragment.AttachListener
) : InfoItem(drawable) {
    override fun onItemClicked(viewHolder: GroupieViewHolder) {
        attachListener.onAttach(CompanyShowBrandingHeaderBanner)
    }
}

/*
 * Row for one social network, keyed by the network type's ordinal, so each type has one stable id.
 * Bind draws the icon and label from the type. When the network is not linked, it dims the icon
 * and picks a different text color. A tap passes the whole network to onToggle.
 */
package profile.items

import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.ItemSocialBinding
import ru.melrivel.app2.features.profile.settings.presentation.settings.SocialNetwork

class SocialNetworkItem(
    private val network: SocialNetwork,
    private val onToggle: (SocialNetwork) -> Unit,
) : BindableItem<ItemSocialBinding>(network.type.ordinal.toLong()) {

    override fun getLayout(): Int = 2131558701

    /**
     * The whole network value is compared, so a change in linked status counts as a content change
     * and the row is rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is SocialNetworkItem) return false
        return network == other.network
    }

    override fun bind(viewBinding: ItemSocialBinding, position: Int) {
        with(viewBinding) {
            val iconDrawable = network.type.iconRes
            icon.setImageResource(iconDrawable)
            // Alpha 255 is fully opaque; an unlinked network's icon is drawn at 128, about half
            // opacity.
            icon.imageAlpha = if (network.linked) 255 else 128
            val nameText = title.context.getString(network.type.labelRes)
            title.text = nameText
            title.setTextColor(
                ContextCompat.getColor(title.context, if (network.linked) 2131099737 else 2131099739)
            )
            root.setOnClickListener { onToggle(network) }
        }
    }

    override fun initializeViewBinding(view: View): ItemSocialBinding {
        return ItemSocialBinding.bind(view)
    }
}

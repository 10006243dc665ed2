/*
 * Shows a company media preview in a single image view. Binding loads the preview with Glide,
 * marks videos with a play overlay, sets a transition name for shared-element animation and
 * attaches the click handler.
 */
package app.company.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.binding2.IconPairBinding
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia
import app.dispatch.ClickDispatcher3
import androidx.viewbinding.ViewBinding
import app.ui.bindable.BindableItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

/**
 * Элемент, содержащий изображение на экране компании
 */
class CompanyMediaItem(val media: CompanyMedia, val clickListener: (View) -> Unit) : BindableItem() {
    override val layoutId = R.layout.list_item_company_media

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as IconPairBinding

        viewBinding.rightIcon.run {
            // Built from the original and the adapter position, so the name differs for each bound
            // position.
            transitionName = media.original + position
            // Glide ties the request to this view, so a recycled view drops its previous load.
            Glide.with(this)
                .load(media.preview)
                .x(DownsampleStrategy.c, C4.i_2())
                .into(this)
            // The foreground is also reset for items that are not videos, because a recycled view
            // would otherwise keep the previous item's play icon.
            if (media.type == CompanyMediaType.VIDEO) {
                foreground = ContextCompat.getDrawable(context, R.drawable.ic_play)
            } else {
                foreground = null
            }
        }

        viewBinding.leftIcon.setOnClickListener(ClickDispatcher3(clickListener, 10))
    }

    /**
     * The layout's root must be an AppCompatImageView, and it is passed as both arguments of the
     * binding.
     */
    override fun createBinding(view: View): ViewBinding = (view as AppCompatImageView).run {
        IconPairBinding(this, this)
    }
}

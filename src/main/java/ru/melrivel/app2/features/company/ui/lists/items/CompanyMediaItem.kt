/*
 * Shows one media entry as a thumbnail: Glide loads the preview center-cropped, videos get a play
 * icon drawn over it, and a tap calls the caller's listener with the row's root view.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyMediaBinding
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

class CompanyMediaItem(
    private val media: CompanyMedia,
    private val clickListener: (view: View) -> Unit
) : BindableItem<ItemCompanyMediaBinding>() {

    override fun bind(viewBinding: ItemCompanyMediaBinding, position: Int) {
        // Appending the position gives the same original two distinct transition names when it
        // appears twice, for example at positions 0 and 1.
        viewBinding.ivCompanyMedia.transitionName = media.original + position
        Glide.with(viewBinding.ivCompanyMedia)
            .load(media.preview)
            .centerCrop()
            .into(viewBinding.ivCompanyMedia)
        if (media.type == CompanyMediaType.VIDEO) {
            viewBinding.ivCompanyMedia.foreground =
                ContextCompat.getDrawable(viewBinding.ivCompanyMedia.context, R.drawable.ic_video_play)
        } else {
            // Clearing is needed because a recycled view may still show the play icon from a video
            // row.
            viewBinding.ivCompanyMedia.foreground = null
        }
        viewBinding.root.setOnClickListener(clickListener)
    }

    override fun getLayout(): Int =
        R.layout.item_company_media

    override fun initializeViewBinding(view: View): ItemCompanyMediaBinding {
        return ItemCompanyMediaBinding.bind(view)
    }
}

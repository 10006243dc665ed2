/*
 * Renders one of three company info rows, chosen by a type code fixed at construction: a rating
 * summary, a text banner or an image. Each public constructor pairs a code with its value.
 * layoutId, createBinding and bind all switch on that code, so the inflated layout, the binding
 * class and the cast of value match. Any code other than RATING or TEXT falls through to the image
 * branch.
 */
package app.company.items

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.RatingBlockBinding
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock
import androidx.viewbinding.ViewBinding
import bindings.BannerPairBinding
import app.ui.bindable.BindableItem
import app.ui.binding2.ImagePairBinding
import androidx.viewbinding.ViewBindings
import com.willy.ratingbar.BaseRatingBar
import ru.melrivel.app2.components.ui.view.BannerInfoView
import ru.melrivel.app2.R

/**
 * Элемент, содержащий информацию об компании
 */
open class InfoItem private constructor(
    val type: Int, val value: Any?
) : BindableItem() {

    /**
     * Private codes stored in type, so only the constructors below can set them.
     */
    companion object {
        private const val RATING = 0
        private const val TEXT = 1
        private const val ICON = 2
    }

    constructor(ratingBlock: RatingBlock) : this(RATING, ratingBlock)

    constructor(text: String) : this(TEXT, text)

    constructor(icon: Drawable?) : this(ICON, icon)

    /**
     * The final overrides keep subclasses from breaking the match between type, layout and
     * binding.
     */
    final override val layoutId: Int
        get() = when (type) {
            RATING -> R.layout.list_item_rating_block
            TEXT -> R.layout.list_item_banner
            else -> R.layout.list_item_banner_image
        }

    final override fun bind(viewBinding: ViewBinding, position: Int) {
        when (type) {
            RATING -> {
                viewBinding as RatingBlockBinding
                val ratingBlock = value as RatingBlock
                viewBinding.ratingText.text = ratingBlock.commonRating.toString()
                viewBinding.reviewsText.text =
                    viewBinding.reviewsText.resources.getString(R.string.rating_reviews, ratingBlock.feedbacksCount.let {
                        viewBinding.reviewsText.resources.getQuantityString(R.plurals.rating_reviews, it, it)
                    })
                viewBinding.ratingBar.rating = ratingBlock.commonRating
            }
            TEXT -> (viewBinding as BannerPairBinding).run {
                leftBanner.subtitle = value as String
            }
            else -> (viewBinding as ImagePairBinding).run {
                // A null drawable clears the image.
                secondImage.setImageDrawable(value as Drawable?)
            }
        }
    }

    final override fun createBinding(view: View): ViewBinding {
        when (type) {
            RATING -> {
                // id always holds the last id looked up, so when a child view is missing, the
                // exception names exactly that view.
                var id = R.id.id_7f0a0466
                val ratingBar = ViewBindings.findChildViewById(view, id) as BaseRatingBar?
                if (ratingBar != null) {
                    id = R.id.id_7f0a0693
                    val reviewsText = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                    if (reviewsText != null) {
                        id = R.id.id_7f0a06ad
                        val ratingText = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                        if (ratingText != null) {
                            // All three children were found, so the root is cast to
                            // ConstraintLayout for the binding.
                            return RatingBlockBinding(view as ConstraintLayout, ratingBar, reviewsText, ratingText)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            TEXT -> return (view as BannerInfoView).run {
                BannerPairBinding(this, this)
            }
            else -> return (view as AppCompatImageView).run {
                ImagePairBinding(this, this)
            }
        }
    }
}

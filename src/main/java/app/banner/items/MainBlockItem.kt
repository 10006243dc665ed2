/*
 * Binds a MainBlockPayload to a title, subtitle and optional remote image, and reports root clicks
 * with the whole payload. Item identity comes from the payload title's hash, while isSameItem
 * compares full payloads with equals.
 */
package app.banner.items

import android.graphics.drawable.PictureDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.bindings.MainBlockBinding
import app.ui.bindable.BindableItem
import app.svg.SvgDrawableListener
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.galdazo.MainBlockPayload
import v4.CachePolicy
import com.xwray.groupie.Item

class MainBlockItem(
    val payload: MainBlockPayload,
    val onItemClick: (MainBlockPayload) -> Unit
) : BindableItem((payload.title?.hashCode() ?: 0).toLong()) {

    override val layoutId: Int
        get() = R.layout.main_block_item

    override fun isSameItem(other: Item<*>): Boolean {
        if (other is MainBlockItem) {
            val otherPayload = other.payload
            // Equality is delegated to MainBlockPayload.equals, so any field difference that
            // equals checks makes the items differ.
            return this.payload == otherPayload
        }
        return false
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as MainBlockBinding
        val itemPayload = payload

        binding.title.text = itemPayload.title
        binding.subtitle.text = itemPayload.subtitle

        // The image is an SVG, loaded as a PictureDrawable
        itemPayload.image?.let { imageUrl ->
            val imageView = binding.image
            Glide.with(imageView)
                .`as`(PictureDrawable::class.java)
                .J(SvgDrawableListener())
                .j(CachePolicy.DEFAULT)
                .load(imageUrl)
                .e()
                .into(imageView)
        }

        // The lambda captures the item's payload, so the callback receives the data this item was
        // built with.
        binding.root.setOnClickListener { onItemClick(payload) }
    }

    override fun createBinding(view: View): ViewBinding {
        val imageView = ViewBindings.findChildViewById(view, R.id.image) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )

        val subtitleView = ViewBindings.findChildViewById(view, R.id.subtitle) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle)
            )

        val titleView = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )

        // Argument order matches MainBlockBinding: root, image, subtitle, title.
        return MainBlockBinding(
            view as ConstraintLayout,
            imageView,
            subtitleView,
            titleView
        )
    }
}
